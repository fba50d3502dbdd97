/*
 * Keeps one loading dialog handle per fragment. Showing fetches the shared dialog lazily and
 * reuses it on later calls, and closing hides it and drops the handle, so the next show fetches it
 * again.
 */
package com.ce.android.base.app.fragment;

import androidx.fragment.app.Fragment;

import com.ce.android.base.app.util.CustomProgressDialog;

/**
 * Base of the app's fragments: a support fragment with the shared loading dialog, shown over the
 * host activity.
 */
public class RootFragment extends Fragment {

    private CustomProgressDialog customProgress;

    /**
     * Shows the loading dialog over the host activity with the given title (null for none).
     */
    public void showCustomProgressDialog(String message) {
        if (customProgress == null) {
            customProgress = CustomProgressDialog.getInstance();
        }
        customProgress.showProgress(getActivity(), message);
    }

    /**
     * Hides the loading dialog if this fragment showed it.
     */
    public void closeCustomProgressDialog() {
        if (customProgress != null) {
            customProgress.hideProgress();
            // Clearing the handle makes a second close do nothing, and the next show fetches the
            // dialog again.
            customProgress = null;
        }
    }
}
