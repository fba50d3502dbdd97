// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth).
// Google sign-in needs Google Play services on the phone, which this build has not got: the
// sign-in result is a failure (INTERNAL_ERROR, as when the sign-in screen returns no account)
// unless a test has set an account. GoogleSignInOptions and GoogleSignInAccount are the real
// classes from play-services-base.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

public final class GoogleSignIn {

    private static GoogleSignInAccount accountForTest;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Completed at once: the test account if one is set, else ApiException(INTERNAL_ERROR). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is never read, so every intent gets the same result here; the real method
        // takes the account or the failing status from the intent's extras.
        if (accountForTest != null) {
            return Tasks.forResult(accountForTest);
        }
        return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    /** For tests: the account the next sign-in results return; null restores the failure. */
    public static void setSignedInAccountForTest(GoogleSignInAccount account) {
        accountForTest = account;
    }

    /** For tests: a signed-in account with the fields the app reads, valid for an hour. */
    public static GoogleSignInAccount createAccountForTest(String email, String idToken,
                                                           String givenName, String familyName) {
        String displayName = givenName == null ? familyName
                : familyName == null ? givenName : givenName + " " + familyName;
        return GoogleSignInAccount.zaa(email, idToken, email, displayName, givenName, familyName,
                null, System.currentTimeMillis() / 1000 + 3600, email == null ? "" : email, new HashSet<>());
    }
}
