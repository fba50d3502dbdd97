/*
 * Binds the allergies and dietary options layout: a header title, a list container, an image and
 * an apply button under a LinearLayout root. inflate creates the tree from
 * allergies_dietary_option and hands it to bind. bind requires all four children and throws on the
 * first one missing. The instance keeps final references, so it stays tied to the tree it was
 * built from.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Class to set up data binding for allergies_dietary_option.xml
 */
public final class AllergiesDietaryOptionBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout; bind sets it by casting the passed view, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAlleDiteApply;

  /**
   * Only the list container is bound; the items it shows are not part of this binding.
   */
  @NonNull
  public final RecyclerView recyclerAllegeDite;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView txtHeaderTitle;

  private AllergiesDietaryOptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAlleDiteApply, @NonNull RecyclerView recyclerAllegeDite,
      @NonNull ImageView topMoveView, @NonNull TextView txtHeaderTitle) {
    this.rootView = rootView;
    this.btnAlleDiteApply = btnAlleDiteApply;
    this.recyclerAllegeDite = recyclerAllegeDite;
    this.topMoveView = topMoveView;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergiesDietaryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides LayoutParams during inflation. A true attachToParent adds the root with
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static AllergiesDietaryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.allergies_dietary_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergiesDietaryOptionBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so after a break the exception reports the view that was
    // absent.
    int id;
    // Breaking out of this block on the first null lookup skips the constructor; the return is
    // reached only when all four views exist.
    missingId: {
      id = R.id.btn_alle_dite_apply;
      MaterialButton btnAlleDiteApply = ViewBindings.findChildViewById(rootView, id);
      if (btnAlleDiteApply == null) {
        break missingId;
      }

      id = R.id.recycler_allege_dite;
      // Must be a RecyclerView or a subclass; a view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView recyclerAllegeDite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllegeDite == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, so a different root class
      // throws ClassCastException here.
      return new AllergiesDietaryOptionBinding((LinearLayout) rootView, btnAlleDiteApply,
          recyclerAllegeDite, topMoveView, txtHeaderTitle);
    }
    // For example, a missing top_move_view gives "Missing required view with ID: " followed by its
    // package:id/top_move_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
