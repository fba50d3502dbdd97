/*
 * Carries the username, password, client id, grant type and scope for a password login, and can
 * cross component boundaries as a Parcel. The public constructor fills the client id from the SDK
 * context singleton at construction time, so the context must hold a client id before a request is
 * built. Fields have getters only. The Parcel constructor is the only other way they are set, and
 * it reads the five strings in the order writeToParcel wrote them.
 */
package com.ce.sdk.domain.oauth;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.configs.SDKContext;

/**
 * Password grant for the OAuth token endpoint. The client id is taken from the SDK context when
 * the request is built; grant type and scope are fixed. The intent service writes these values
 * into a form body (username and password form-encoded, the rest as they are).
 */
public class AuthenticationRequest implements Parcelable {

    private static final String GRANT_TYPE_PASSWORD = "password";

    /**
     * Already form-encoded ("read write"), since the body is built by plain concatenation.
     */
    private static final String SCOPE_READ_WRITE = "read%20write";

    private String username;
    private String password;
    private String clientId;
    private String grantType;
    private String scope;

    public AuthenticationRequest(String username, String password) {
        this.username = username;
        this.password = password;
        // The client id is read once here, so changing it in the context later does not reach a
        // request that was already built.
        this.clientId = SDKContext.getContextInstance().getClientId();
        this.grantType = GRANT_TYPE_PASSWORD;
        this.scope = SCOPE_READ_WRITE;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getClientId() {
        return clientId;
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
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(clientId);
        dest.writeString(grantType);
        dest.writeString(scope);
    }

    /**
     * Unlike the public constructor, this one does not consult the SDK context; the client id
     * comes from the Parcel exactly as it was written.
     */
    protected AuthenticationRequest(Parcel in) {
        username = in.readString();
        password = in.readString();
        clientId = in.readString();
        grantType = in.readString();
        scope = in.readString();
    }

    public static final Creator<AuthenticationRequest> CREATOR = new Creator<AuthenticationRequest>() {
        @Override
        public AuthenticationRequest createFromParcel(Parcel in) {
            return new AuthenticationRequest(in);
        }

        @Override
        public AuthenticationRequest[] newArray(int size) {
            return new AuthenticationRequest[size];
        }
    };

    /**
     * The password is left out.
     */
    @Override
    public String toString() {
        return "AuthenticationRequest [username=" + username + ", clientId=" + clientId
                + ", grantType=" + grantType + ", scope=" + scope + "]";
    }
}
