/*
 * Shows one information image in a dialog with no title bar. The host calls
 * setSelectedInfoImageUrl before showing it. onCreateView turns the stored reference into a URI
 * with CommonUtils.generateImageUri and loads it through Glide, and onStart then widens the
 * window. The reference is read only when the view is created, so setting it after that does not
 * change the shown image.
 */
package com.ce.android.base.app.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.ce.android.base.app.databinding.SpecialInfoDialogBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

/**
 * Dialog of the item detail screen showing the item's special information image (for example
 * allergen or nutrition facts), read from the item's extended attribute by
 * OrderItemDetailActivity. The close and done buttons dismiss it.
 */
public class SpecialInfoFragment extends DialogFragment {

    /**
     * Null or empty leaves the image view without an image; the buttons and layout still work.
     */
    private String selectedInfoImageUrl;

    /**
     * The image to show, as given in the item's extended attributes (an address or a media id).
     */
    public void setSelectedInfoImageUrl(String selectedInfoImageUrl) {
        this.selectedInfoImageUrl = selectedInfoImageUrl;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the content is set, and DialogFragment sets
        // the content only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, because DialogFragment puts the returned root into the
        // dialog itself.
        SpecialInfoDialogBinding binding = SpecialInfoDialogBinding.inflate(inflater, container, false);

        CommonUtils.setTextViewStyle(requireContext(), binding.doneButton, TextViewUtils.TextViewTypes.BUTTON);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.doneButton.setOnClickListener(v -> dismiss());

        if (selectedInfoImageUrl != null && !selectedInfoImageUrl.isEmpty()) {
            // Glide ties the request to this fragment's lifecycle, so a load still running when
            // the dialog is dismissed is dropped.
            Glide.with(this).load(CommonUtils.generateImageUri(selectedInfoImageUrl)).into(binding.mainImage);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with a see-through frame, so the layout's own background shapes the dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The height wraps the content, so a tall image makes the dialog taller.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
