/*
 * Binds the contact-us layout, giving typed access to its two text views under a LinearLayout
 * root. inflate inflates the layout and passes the root to bind. bind looks up both text views
 * beneath the root and throws a NullPointerException naming the first one missing.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactUsTextViewOne;

  @NonNull
  public final TextView contactUsTextViewTwo;

  private FragmentContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactUsTextViewOne, @NonNull TextView contactUsTextViewTwo) {
    this.rootView = rootView;
    this.contactUsTextViewOne = contactUsTextViewOne;
    this.contactUsTextViewTwo = contactUsTextViewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method can return a binding rooted at the new view. addView
    // attaches it when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // contact_us_text_view_one is checked first, so if both text views are absent only its ID is
    // reported.
    missingId: {
      id = R.id.contact_us_text_view_one;
      TextView contactUsTextViewOne = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextViewOne == null) {
        break missingId;
      }

      id = R.id.contact_us_text_view_two;
      TextView contactUsTextViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextViewTwo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new FragmentContactUsBinding((LinearLayout) rootView, contactUsTextViewOne,
          contactUsTextViewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
