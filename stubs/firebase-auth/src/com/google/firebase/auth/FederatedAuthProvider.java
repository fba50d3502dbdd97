// Stand-in for com.google.firebase.auth.FederatedAuthProvider (firebase-auth).
package com.google.firebase.auth;

public abstract class FederatedAuthProvider {

    public abstract String getProviderId();
}
