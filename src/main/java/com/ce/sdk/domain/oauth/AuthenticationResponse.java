/*
 * Maps the token endpoint's JSON onto four fields through Jackson JsonProperty names, and carries
 * them as a Parcel. The JSON names are snake_case while accountId keeps its own casing, so the
 * annotations, not the Java field names, decide what is bound. writeToParcel and the Parcel
 * constructor use the same fixed order: access token, refresh token, expiry, then account id.
 */
package com.ce.sdk.domain.oauth;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * OAuth token response: {"access_token", "refresh_token", "expires_in" (seconds), "accountId"};
 * other fields (token_type, scope) are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthenticationResponse implements Parcelable {

    @JsonProperty("access_token")
    private String accessToken;

    @JsonProperty("refresh_token")
    private String refreshToken;

    /**
     * If expires_in is missing this stays 0, which looks the same as a lifetime of zero seconds.
     */
    @JsonProperty("expires_in")
    private int expiresIn;

    @JsonProperty("accountId")
    private String accountId;

    public AuthenticationResponse() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        // The int sits between strings, so moving it on only one side would make the reader
        // consume string data as the expiry.
        dest.writeInt(expiresIn);
        dest.writeString(accountId);
    }

    protected AuthenticationResponse(Parcel in) {
        accessToken = in.readString();
        refreshToken = in.readString();
        expiresIn = in.readInt();
        accountId = in.readString();
    }

    public static final Creator<AuthenticationResponse> CREATOR = new Creator<AuthenticationResponse>() {
        @Override
        public AuthenticationResponse createFromParcel(Parcel in) {
            return new AuthenticationResponse(in);
        }

        @Override
        public AuthenticationResponse[] newArray(int size) {
            return new AuthenticationResponse[size];
        }
    };

    /**
     * Tokens are left out.
     */
    @Override
    public String toString() {
        return "AuthenticationResponse [expiresIn=" + expiresIn + ", accountId=" + accountId + "]";
    }
}
