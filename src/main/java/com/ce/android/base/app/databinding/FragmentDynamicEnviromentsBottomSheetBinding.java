/*
 * Binds the dynamic-environments bottom-sheet layout, whose root is a LinearLayout, to its title
 * TextView, done MaterialButton, RecyclerView and top ImageView. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind resolves the four children by id one after
 * another and constructs the final, unchanging binding only once all of them are present. A
 * missing child stops the search at that id and raises a NullPointerException naming it, so
 * callers either get every reference non-null or no binding at all.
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

public final class FragmentDynamicEnviromentsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountDeleteTitleTextView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final RecyclerView dynamicEnvironmentsRecyclerview;

  @NonNull
  public final ImageView topMoveView;

  private FragmentDynamicEnviromentsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountDeleteTitleTextView, @NonNull MaterialButton doneButton,
      @NonNull RecyclerView dynamicEnvironmentsRecyclerview, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.accountDeleteTitleTextView = accountDeleteTitleTextView;
    this.doneButton = doneButton;
    this.dynamicEnvironmentsRecyclerview = dynamicEnvironmentsRecyclerview;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicEnviromentsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-built layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicEnviromentsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_enviroments_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating with false lets bind receive the layout root itself;
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicEnviromentsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_delete_title_text_view;
      TextView accountDeleteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteTitleTextView == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dynamic_environments_recyclerview;
      RecyclerView dynamicEnvironmentsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dynamicEnvironmentsRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If done_button were absent, the block would have
      // been left just after the title lookup, and the recycler view and top_move_view would never
      // be searched.
      return new FragmentDynamicEnviromentsBottomSheetBinding((LinearLayout) rootView,
          accountDeleteTitleTextView, doneButton, dynamicEnvironmentsRecyclerview, topMoveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
