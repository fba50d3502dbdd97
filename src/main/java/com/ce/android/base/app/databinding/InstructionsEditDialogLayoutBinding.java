/*
 * Binds the instructions_edit_dialog_layout: a LinearLayout root holding a done text, a pencil
 * image, an EditText for instructions, two explanatory texts, a title with a separator view, and a
 * top_bar view that is wrapped in its own FragmentBottomSheetTopIndicatorBinding. inflate produces
 * the tree and hands it to bind, which resolves each child by id in a fixed order, builds the
 * nested top-bar binding last, and only then constructs this object. A missing child ends the
 * lookup chain and is reported by its resource name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;

public final class InstructionsEditDialogLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot(); named root here because the public rootView field below holds the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final SquareImageView pencilImage;

  /**
   * Same object as the private root field, filled by casting the layout root, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText specialInstructionsEdittext;

  @NonNull
  public final TextView specialInstructionsNoteText;

  @NonNull
  public final TextView specialInstructionsUnderneathText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleSeparator;

  @NonNull
  public final TextView titleView;

  /**
   * Nested binding built from the top_bar view, giving typed access to that included layout's own
   * children.
   */
  @NonNull
  public final FragmentBottomSheetTopIndicatorBinding topBar;

  private InstructionsEditDialogLayoutBinding(@NonNull LinearLayout root,
      @NonNull TextView doneButton, @NonNull SquareImageView pencilImage,
      @NonNull LinearLayout rootView, @NonNull EditText specialInstructionsEdittext,
      @NonNull TextView specialInstructionsNoteText,
      @NonNull TextView specialInstructionsUnderneathText, @NonNull View titleSeparator,
      @NonNull TextView titleView, @NonNull FragmentBottomSheetTopIndicatorBinding topBar) {
    this.root = root;
    this.doneButton = doneButton;
    this.pencilImage = pencilImage;
    this.rootView = rootView;
    this.specialInstructionsEdittext = specialInstructionsEdittext;
    this.specialInstructionsNoteText = specialInstructionsNoteText;
    this.specialInstructionsUnderneathText = specialInstructionsUnderneathText;
    this.titleSeparator = titleSeparator;
    this.titleView = titleView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InstructionsEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instructions_edit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsEditDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.pencil_image;
      SquareImageView pencilImage = ViewBindings.findChildViewById(rootView, id);
      if (pencilImage == null) {
        break missingId;
      }

      // Named rootView1 so it does not clash with the parameter; it is the same reference as the
      // parameter after the cast.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.special_instructions_edittext;
      EditText specialInstructionsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsEdittext == null) {
        break missingId;
      }

      id = R.id.special_instructions_note_text;
      TextView specialInstructionsNoteText = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsNoteText == null) {
        break missingId;
      }

      id = R.id.special_instructions_underneath_text;
      TextView specialInstructionsUnderneathText = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsUnderneathText == null) {
        break missingId;
      }

      id = R.id.title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because it is handed on to the nested binding rather than stored
      // as a widget.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after top_bar was found; a failure inside this nested bind propagates as is and
      // does not reach the message below, because only a null lookup breaks out of the block.
      FragmentBottomSheetTopIndicatorBinding binding_topBar = FragmentBottomSheetTopIndicatorBinding.bind(topBar);

      // The first argument fills the private root and rootView1 fills the public rootView; both
      // are the same LinearLayout.
      return new InstructionsEditDialogLayoutBinding((LinearLayout) rootView, doneButton,
          pencilImage, rootView1, specialInstructionsEdittext, specialInstructionsNoteText,
          specialInstructionsUnderneathText, titleSeparator, titleView, binding_topBar);
    }
    // Reports the id current at the break, e.g. R.id.title_view if every earlier view exists and
    // the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
