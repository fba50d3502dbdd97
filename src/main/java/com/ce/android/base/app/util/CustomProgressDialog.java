/*
 * Shows and hides a single blocking loading dialog for the whole app. showProgress builds a fresh
 * Dialog each time, picks the GIF or the spinner and the title's case from the brand, and keeps
 * the dialog in the shared field. hideProgress dismisses that dialog and drops the field. Because
 * showProgress first calls hideProgress, this class holds at most one dialog at a time.
 */
package com.ce.android.base.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.databinding.CustomProgressDialogBinding;
import com.ce.android.base.app.util.brand.IBrandProperties;

import java.util.Locale;

/**
 * The app's one loading dialog (layout custom_progress_dialog): a spinner, or the loading GIF when
 * the brand's progress icon is a GIF, over an optional title. It is shared: showing it again
 * replaces the dialog on screen, and hideProgress closes whichever is showing.
 */
public class CustomProgressDialog {

    private static CustomProgressDialog instance;
    /**
     * The dialog currently held, or null. Only showProgress sets it and only hideProgress clears
     * it.
     */
    private Dialog dialog;

    private CustomProgressDialog() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance. The show and hide
     * methods are not synchronized.
     */
    public static synchronized CustomProgressDialog getInstance() {
        if (instance == null) {
            instance = new CustomProgressDialog();
        }
        return instance;
    }

    /**
     * Shows the dialog over the given activity's window; it can't be cancelled by the user. A null
     * or empty message shows the icon alone.
     */
    public void showProgress(Context context, String message) {
        // Closes any dialog from an earlier call first, so two quick calls leave only the newer
        // dialog on screen.
        hideProgress();
        CustomProgressDialogBinding binding = CustomProgressDialogBinding.inflate(LayoutInflater.from(context));

        IBrandProperties.ProgressIconType iconType = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getProgressIconType();
        // Only the two GIF icon types show the GIF view. Every other type, including null, shows
        // the spinner.
        if (iconType == IBrandProperties.ProgressIconType.APP_GIF || iconType == IBrandProperties.ProgressIconType.BRAND_GIF) {
            binding.loadingGif.setVisibility(View.VISIBLE);
            binding.loadingProgress.setVisibility(View.GONE);
        } else {
            binding.loadingGif.setVisibility(View.GONE);
            binding.loadingProgress.setVisibility(View.VISIBLE);
        }

        if (message == null || message.isEmpty()) {
            binding.txtProgress.setVisibility(View.GONE);
        } else {
            binding.txtProgress.setVisibility(View.VISIBLE);
            binding.txtProgress.setText(formatTitle(message));
        }

        // The Dialog is built from the caller's context. With a context that has no activity
        // window behind it, show() fails.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither the back button nor a tap outside closes it, so hideProgress is the only way it
        // goes away.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Closes the dialog if one is showing. A dialog whose activity is already destroyed has lost
     * its window with it, so it is only forgotten.
     */
    public void hideProgress() {
        if (dialog != null) {
            Context context = dialog.getContext();
            // The dialog's context is usually a wrapper around the activity it was built with. The
            // loop follows getBaseContext until it reaches an Activity or a context that wraps
            // nothing.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // If the walk ends without finding an Activity, the dialog is treated as still having
            // its window.
            boolean windowGone = context instanceof Activity && ((Activity) context).isDestroyed();
            if (dialog.isShowing() && !windowGone) {
                dialog.dismiss();
            }
            // Cleared even when nothing was dismissed, so the next show starts fresh.
            dialog = null;
        }
    }

    /**
     * The title's case follows the brand's progress title setting.
     */
    private String formatTitle(String message) {
        switch (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getProgressTitleTextType()) {
            case UPPER_CASE:
                return message.toUpperCase(Locale.getDefault());
            case LOWER_CASE:
                return message.toLowerCase(Locale.getDefault());
            case FIRST_LETTER_UPPER_CASE:
                // Only the first character changes: "loading menu" becomes "Loading menu". The
                // caller passes only non-empty messages, so substring(0, 1) always has a
                // character.
                return message.substring(0, 1).toUpperCase(Locale.getDefault()) + message.substring(1);
            default:
                return message;
        }
    }
}
