// Stand-in for com.google.firebase.auth.FirebaseAuthWebException (firebase-auth).
package com.google.firebase.auth;

public class FirebaseAuthWebException extends FirebaseAuthException {

    public FirebaseAuthWebException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
