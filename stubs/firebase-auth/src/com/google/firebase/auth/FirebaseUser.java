// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): the signed-in user's
// email and display name.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String email;
    private final String displayName;

    /**
     * Concrete, with a public constructor here, while the SDK's FirebaseUser is abstract.
     */
    public FirebaseUser(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
