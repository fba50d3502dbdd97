/*
 * Gives every screen one shared loading dialog: showing fetches the CustomProgressDialog instance
 * and shows it over this activity, and closing hides it.
 */
package com.ce.android.base.app.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.util.CustomProgressDialog;

/**
 * Base of the app's screens: an AppCompat activity with the shared loading dialog.
 */
public class RootActivity extends AppCompatActivity {

    /**
     * Fetched on first show and dropped on close, so a close with no prior show does nothing.
     */
    private CustomProgressDialog customProgress;

    /**
     * Shows the loading dialog over this screen with the given title (null for none).
     */
    public void showCustomProgressDialog(String message) {
        if (customProgress == null) {
            customProgress = CustomProgressDialog.getInstance();
        }
        customProgress.showProgress(this, message);
    }

    /**
     * Hides the loading dialog if this screen showed it.
     */
    public void closeCustomProgressDialog() {
        if (customProgress != null) {
            customProgress.hideProgress();
            customProgress = null;
        }
    }
}
