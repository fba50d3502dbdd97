/*
 * Binds the manual_point_scan layout. inflate inflates it and hands the root to bind, which finds
 * the code EditText, the manualPointScanRootView LinearLayout and operationButton beneath a
 * RelativeLayout root. An instance exists only when all three were found, so its fields never hold
 * null. The first missing id aborts with a NullPointerException carrying that id's resource name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ManualPointScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code;

  /**
   * A LinearLayout inside the root and distinct from rootView despite its name; bind finds it by
   * id rather than reusing the root.
   */
  @NonNull
  public final LinearLayout manualPointScanRootView;

  @NonNull
  public final Button operationButton;

  private ManualPointScanBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull LinearLayout manualPointScanRootView, @NonNull Button operationButton) {
    this.rootView = rootView;
    this.code = code;
    this.manualPointScanRootView = manualPointScanRootView;
    this.operationButton = operationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualPointScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualPointScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; the inflater is told not to attach, so the
    // manual addView below is the single place attachment happens.
    View root = inflater.inflate(R.layout.manual_point_scan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualPointScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in the order code, manualPointScanRootView, operationButton; if more than one is
      // absent, only the first is named in the exception.
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.manualPointScanRootView;
      LinearLayout manualPointScanRootView = ViewBindings.findChildViewById(rootView, id);
      if (manualPointScanRootView == null) {
        break missingId;
      }

      id = R.id.operationButton;
      Button operationButton = ViewBindings.findChildViewById(rootView, id);
      if (operationButton == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups pass, so a root of another
      // type throws ClassCastException at this point.
      return new ManualPointScanBinding((RelativeLayout) rootView, code, manualPointScanRootView,
          operationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
