/*
 * Wraps the scan_points layout and gives typed access to its root and to the manual button.
 * Callers either inflate the layout, optionally into a parent, or bind a view that is already
 * inflated. Each path ends in bind, which throws if the button is absent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ScanPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doManualButton;

  /**
   * This is the same object as rootView, kept under the layout's own name for its root.
   */
  @NonNull
  public final LinearLayout scanPointsMainLayout;

  private ScanPointsBinding(@NonNull LinearLayout rootView, @NonNull Button doManualButton,
      @NonNull LinearLayout scanPointsMainLayout) {
    this.rootView = rootView;
    this.doManualButton = doManualButton;
    this.scanPointsMainLayout = scanPointsMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the parent only shapes layout parameters; adding to it is done below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPointsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.doManualButton;
      Button doManualButton = ViewBindings.findChildViewById(rootView, id);
      if (doManualButton == null) {
        break missingId;
      }

      // The main layout is not searched for, because it is the root view itself. This cast and the
      // one in the constructor call both require a LinearLayout root.
      LinearLayout scanPointsMainLayout = (LinearLayout) rootView;

      return new ScanPointsBinding((LinearLayout) rootView, doManualButton, scanPointsMainLayout);
    }
    // The failing ID is turned into its full resource name, so the message reads like
    // "…:id/doManualButton" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
