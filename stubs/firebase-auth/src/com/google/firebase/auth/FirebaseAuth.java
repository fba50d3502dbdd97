// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth), used for Sign in with
// Apple. The provider's web sign-in can't be had here: the result is a failure
// (FirebaseAuthWebException ERROR_WEB_INTERNAL_ERROR) unless a test has set a signed-in user.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private static FirebaseUser userForTest;
    private static AuthCredential credentialForTest;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Returns an already finished task and ignores the activity, while the SDK opens the
     * provider's sign-in page in a browser tab.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        if (userForTest != null) {
            FirebaseUser user = userForTest;
            AuthCredential credential = credentialForTest;
            return Tasks.forResult(new AuthResult() {
                @Override
                public FirebaseUser getUser() {
                    return user;
                }

                @Override
                public AuthCredential getCredential() {
                    return credential;
                }
            });
        }
        return Tasks.forException(new FirebaseAuthWebException("ERROR_WEB_INTERNAL_ERROR",
                "The web sign-in of " + provider.getProviderId() + " is not available"));
    }

    /** For tests: the user and credential the next sign-in returns; a null user restores the failure. */
    public static void setSignInResultForTest(FirebaseUser user, AuthCredential credential) {
        userForTest = user;
        credentialForTest = credential;
    }
}
