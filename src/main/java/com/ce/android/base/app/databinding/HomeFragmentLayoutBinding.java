/*
 * Gives typed access to the views of the home_fragment_layout resource: a FrameLayout root holding
 * two banner images, two slide images, a help-question icon, a location-link text with its own
 * RelativeLayout, and a further RelativeLayout. The inflate overloads build the view tree and hand
 * its root to bind. bind looks up every required child by id and calls the private constructor
 * only after all eight were found, so a binding object never exists with a missing view. Callers
 * then read the public final fields, which are never reassigned.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class HomeFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot(); the frame field below refers to this
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerOne;

  @NonNull
  public final ImageView bannerTwo;

  /**
   * Filled by casting the root rather than by a lookup, so frame and getRoot() always return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView homeFragmentLinkToLocation;

  @NonNull
  public final RelativeLayout homeFragmentLocationLinkRelativeLayout;

  @NonNull
  public final ImageView imgHelpQuestion;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView slideOne;

  @NonNull
  public final ImageView slideTwo;

  private HomeFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerOne,
      @NonNull ImageView bannerTwo, @NonNull FrameLayout frame,
      @NonNull TextView homeFragmentLinkToLocation,
      @NonNull RelativeLayout homeFragmentLocationLinkRelativeLayout,
      @NonNull ImageView imgHelpQuestion, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView slideOne, @NonNull ImageView slideTwo) {
    this.rootView = rootView;
    this.bannerOne = bannerOne;
    this.bannerTwo = bannerTwo;
    this.frame = frame;
    this.homeFragmentLinkToLocation = homeFragmentLinkToLocation;
    this.homeFragmentLocationLinkRelativeLayout = homeFragmentLocationLinkRelativeLayout;
    this.imgHelpQuestion = imgHelpQuestion;
    this.relativeLayout = relativeLayout;
    this.slideOne = slideOne;
    this.slideTwo = slideTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly; with a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent with false lets the inflater build layout params suited to parent
    // without attaching; attaching is done explicitly below so that bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a FrameLayout.
   */
  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so if slide_one and slide_two are
    // both absent only slide_one is named in the exception.
    missingId: {
      id = R.id.banner_one;
      ImageView bannerOne = ViewBindings.findChildViewById(rootView, id);
      if (bannerOne == null) {
        break missingId;
      }

      id = R.id.banner_two;
      ImageView bannerTwo = ViewBindings.findChildViewById(rootView, id);
      if (bannerTwo == null) {
        break missingId;
      }

      // The root is taken by cast, not searched for, so this step can fail only by
      // ClassCastException, never by a break.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.home_fragment_link_to_location;
      TextView homeFragmentLinkToLocation = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentLinkToLocation == null) {
        break missingId;
      }

      id = R.id.home_fragment_location_link_relative_layout;
      RelativeLayout homeFragmentLocationLinkRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentLocationLinkRelativeLayout == null) {
        break missingId;
      }

      id = R.id.img_help_question;
      ImageView imgHelpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgHelpQuestion == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.slide_one;
      ImageView slideOne = ViewBindings.findChildViewById(rootView, id);
      if (slideOne == null) {
        break missingId;
      }

      id = R.id.slide_two;
      ImageView slideTwo = ViewBindings.findChildViewById(rootView, id);
      if (slideTwo == null) {
        break missingId;
      }

      // Casts the root once more for the private field; frame already holds the same reference.
      return new HomeFragmentLayoutBinding((FrameLayout) rootView, bannerOne, bannerTwo, frame,
          homeFragmentLinkToLocation, homeFragmentLocationLinkRelativeLayout, imgHelpQuestion,
          relativeLayout, slideOne, slideTwo);
    }
    // Reached only through a break, with id still set to the id that failed, e.g.
    // R.id.img_help_question when the first five views exist and that icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
