/*
 * Binds the fragment_blog_web_view layout, a LinearLayout root with three ImageButtons and a
 * WebView, to typed fields. inflate builds the tree and delegates to bind. bind finds the four
 * children in declaration order and throws a NullPointerException naming the first id it cannot
 * find. The binding only holds references: no listeners are set here, and nothing connects the
 * buttons to the WebView.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentBlogWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fragmentBlogViewButtonBack;

  @NonNull
  public final ImageButton fragmentBlogViewButtonForward;

  @NonNull
  public final ImageButton fragmentBlogViewButtonRefresh;

  /**
   * Required like the buttons; a layout without fragment_blog_web_view cannot be bound.
   */
  @NonNull
  public final WebView fragmentBlogWebView;

  private FragmentBlogWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton fragmentBlogViewButtonBack,
      @NonNull ImageButton fragmentBlogViewButtonForward,
      @NonNull ImageButton fragmentBlogViewButtonRefresh, @NonNull WebView fragmentBlogWebView) {
    this.rootView = rootView;
    this.fragmentBlogViewButtonBack = fragmentBlogViewButtonBack;
    this.fragmentBlogViewButtonForward = fragmentBlogViewButtonForward;
    this.fragmentBlogViewButtonRefresh = fragmentBlogViewButtonRefresh;
    this.fragmentBlogWebView = fragmentBlogWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below attaches when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks stop at the first null, so if back and refresh are both missing, only
    // id/fragment_blog_view_button_back is reported.
    missingId: {
      id = R.id.fragment_blog_view_button_back;
      ImageButton fragmentBlogViewButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlogViewButtonBack == null) {
        break missingId;
      }

      id = R.id.fragment_blog_view_button_forward;
      ImageButton fragmentBlogViewButtonForward = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlogViewButtonForward == null) {
        break missingId;
      }

      id = R.id.fragment_blog_view_button_refresh;
      ImageButton fragmentBlogViewButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlogViewButtonRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_blog_web_view;
      WebView fragmentBlogWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlogWebView == null) {
        break missingId;
      }

      // All four lookups succeeded. The root is cast to LinearLayout to match getRoot's return
      // type.
      return new FragmentBlogWebViewBinding((LinearLayout) rootView, fragmentBlogViewButtonBack,
          fragmentBlogViewButtonForward, fragmentBlogViewButtonRefresh, fragmentBlogWebView);
    }
    // getResourceName resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
