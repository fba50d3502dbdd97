/*
 * Binds the delivery_external_link_fragment layout: its LinearLayout root, a text view and a
 * RecyclerView for link buttons. inflate creates the tree and calls bind. bind requires the root
 * to be a LinearLayout, finds the two children by id and throws with the resource name of the
 * first one missing. The root is held twice, as rootView and as deliveryExternal, which are one
 * object.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class DeliveryExternalLinkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout deliveryExternal;

  @NonNull
  public final TextView deliveryExternalTextView;

  @NonNull
  public final RecyclerView rvExternalLinkButtons;

  /**
   * Called only from bind, once both child lookups have succeeded.
   */
  private DeliveryExternalLinkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryExternal, @NonNull TextView deliveryExternalTextView,
      @NonNull RecyclerView rvExternalLinkButtons) {
    this.rootView = rootView;
    this.deliveryExternal = deliveryExternal;
    this.deliveryExternalTextView = deliveryExternalTextView;
    this.rvExternalLinkButtons = rvExternalLinkButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryExternalLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryExternalLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout root; attaching, if asked, is done
    // afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_external_link_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryExternalLinkFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      LinearLayout deliveryExternal = (LinearLayout) rootView;

      id = R.id.delivery_external_text_view;
      TextView deliveryExternalTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExternalTextView == null) {
        break missingId;
      }

      // Reached only when the text view was found. If the RecyclerView is missing, id holds
      // rv_external_link_buttons and that name is reported.
      id = R.id.rv_external_link_buttons;
      RecyclerView rvExternalLinkButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvExternalLinkButtons == null) {
        break missingId;
      }

      return new DeliveryExternalLinkFragmentBinding((LinearLayout) rootView, deliveryExternal,
          deliveryExternalTextView, rvExternalLinkButtons);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
