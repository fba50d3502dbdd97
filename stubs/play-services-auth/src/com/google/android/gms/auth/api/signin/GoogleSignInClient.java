// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth):
// makes the intent of Google's sign-in screen and signs out; see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The action of Play services' sign-in screen, limited to this app's package. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(context.getPackageName());
    }

    /**
     * Completes at once and clears nothing, so an account set with setSignedInAccountForTest stays
     * in place after sign-out.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
