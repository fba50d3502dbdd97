/*
 * Binds the location_search_bar layout: a ConstraintLayout root with an AutoCompleteTextView for
 * the address, a cancel text and an ImageButton for the current location. inflate creates the
 * tree, optionally adds it to a parent, and passes its root to bind. bind resolves the three
 * children in order, builds the binding only when all exist, and otherwise throws naming the first
 * id it could not find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class LocationSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AutoCompleteTextView, so suggestion methods such as setAdapter are available without
   * a cast.
   */
  @NonNull
  public final AutoCompleteTextView searchAddress;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageButton searchCurrentLocation;

  private LocationSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView searchAddress, @NonNull TextView searchCancel,
      @NonNull ImageButton searchCurrentLocation) {
    this.rootView = rootView;
    this.searchAddress = searchAddress;
    this.searchCancel = searchCancel;
    this.searchCurrentLocation = searchCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no parent layout params and is attached nowhere; the caller must add it to a
   * container.
   */
  @NonNull
  public static LocationSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, so bind receives the ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.location_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If search_address is absent, the later two ids are never checked and the message names
    // search_address.
    missingId: {
      id = R.id.search_address;
      AutoCompleteTextView searchAddress = ViewBindings.findChildViewById(rootView, id);
      if (searchAddress == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_current_location;
      ImageButton searchCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchCurrentLocation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException
      // even though all children were found.
      return new LocationSearchBarBinding((ConstraintLayout) rootView, searchAddress, searchCancel,
          searchCurrentLocation);
    }
    // id still holds the failed lookup, e.g. R.id.search_current_location when the address field
    // and cancel text exist but that button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
