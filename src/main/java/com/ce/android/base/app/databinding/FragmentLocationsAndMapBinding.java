/*
 * Binds the locations-and-map layout, whose root is a ConstraintLayout, to a Guideline and two
 * FrameLayout containers. inflate passes the inflated root to bind, which finds guideline,
 * locationFragmentContainer and mapFragmentContainer in that order. bind builds the binding only
 * if all three exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentLocationsAndMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is required like the containers, so removing it from the layout makes bind throw
   * even though a Guideline only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout locationFragmentContainer;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  private FragmentLocationsAndMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull FrameLayout locationFragmentContainer,
      @NonNull FrameLayout mapFragmentContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.locationFragmentContainer = locationFragmentContainer;
    this.mapFragmentContainer = mapFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationsAndMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsAndMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with false returns the ConstraintLayout root itself for bind. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_locations_and_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationsAndMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.locationFragmentContainer;
      FrameLayout locationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a ConstraintLayout; a root of another type
      // fails here with a ClassCastException after all three lookups succeed.
      return new FragmentLocationsAndMapBinding((ConstraintLayout) rootView, guideline,
          locationFragmentContainer, mapFragmentContainer);
    }
    // Example: if guideline resolves but locationFragmentContainer does not, id still equals
    // R.id.locationFragmentContainer. mapFragmentContainer is never searched, and the message
    // names the first container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
