/*
 * Carries a refresh token together with fixed grant type and scope values, and can be passed as a
 * Parcel. Unlike the password request it does not touch the SDK context, so no client id is part
 * of this object. Only the refresh token comes from the caller, and the Parcel constructor
 * restores all three strings in the order they were written.
 */
package com.ce.sdk.domain.oauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Refresh-token grant for the OAuth token endpoint; grant type and scope are fixed.
 */
public class RefreshAuthenticationRequest implements Parcelable {

    private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    /**
     * Already form-encoded ("read write"), since the body is built by plain concatenation.
     */
    private static final String SCOPE_READ_WRITE = "read%20write";

    private String refreshToken;
    private String grantType;
    private String scope;

    public RefreshAuthenticationRequest(String refreshToken) {
        this.refreshToken = refreshToken;
        // Both values are fixed here and exposed through getters only, so every instance built by
        // this constructor asks for the refresh-token grant with the same scope.
        this.grantType = GRANT_TYPE_REFRESH_TOKEN;
        this.scope = SCOPE_READ_WRITE;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getScope() {
        return scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refreshToken);
        dest.writeString(grantType);
        dest.writeString(scope);
    }

    protected RefreshAuthenticationRequest(Parcel in) {
        refreshToken = in.readString();
        grantType = in.readString();
        scope = in.readString();
    }

    public static final Creator<RefreshAuthenticationRequest> CREATOR = new Creator<RefreshAuthenticationRequest>() {
        @Override
        public RefreshAuthenticationRequest createFromParcel(Parcel in) {
            return new RefreshAuthenticationRequest(in);
        }

        @Override
        public RefreshAuthenticationRequest[] newArray(int size) {
            return new RefreshAuthenticationRequest[size];
        }
    };
}
