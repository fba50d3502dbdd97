// Stand-in for com.google.firebase.auth.OAuthCredential (firebase-auth): the provider's ID token.
package com.google.firebase.auth;

public class OAuthCredential extends AuthCredential {

    private final String provider;
    private final String idToken;

    /**
     * Public constructor here, while the SDK's OAuthCredential is abstract.
     */
    public OAuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    public String getIdToken() {
        return idToken;
    }
}
