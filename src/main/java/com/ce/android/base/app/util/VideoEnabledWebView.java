/*
 * A WebView set up for embedded HTML5 video, including fullscreen. On creation it turns on
 * JavaScript, DOM storage and autoplay, then installs a chrome client. When the page asks for
 * fullscreen, that client adds the video view on top of the hosting activity's content, and it
 * takes the view away again on exit. The client's two fields pair each show with exactly one hide.
 */
package com.ce.android.base.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * WebView for message, offer and video pages that embed HTML5 video. JavaScript and inline
 * playback are on, and a video's fullscreen button works: the page's fullscreen view is laid over
 * the activity's content and removed again when the video leaves fullscreen.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
        init();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // The layout editor preview constructs the view too; settings and the client are skipped
        // there.
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets pages start media without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebChromeClient(new FullscreenChromeClient());
    }

    /**
     * The view's context can be a wrapper around the activity, so base contexts are unwrapped
     * until an Activity appears. The result is null for a non-activity context.
     */
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the page's fullscreen video view on top of the activity content.
     */
    private class FullscreenChromeClient extends WebChromeClient {

        /**
         * Non-null exactly while a fullscreen view is shown; it guards against nesting and makes
         * hide a no-op otherwise.
         */
        private View fullscreenView;
        private CustomViewCallback fullscreenCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Activity activity = findActivity();
            // Without an activity, or while one view is already shown, the request is refused at
            // once so the page does not stay waiting.
            if (activity == null || fullscreenView != null) {
                callback.onCustomViewHidden();
                return;
            }
            fullscreenView = view;
            fullscreenCallback = callback;
            // The activity's root content frame, so the full-size view covers the whole screen
            // content and not just this WebView.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // INVISIBLE rather than GONE keeps the WebView's layout space, so the page does not
            // reflow behind the video.
            setVisibility(View.INVISIBLE);
        }

        @Override
        public void onHideCustomView() {
            if (fullscreenView == null) {
                return;
            }
            // The view may already have been detached, so it is removed only if it still has a
            // parent.
            if (fullscreenView.getParent() instanceof ViewGroup) {
                ((ViewGroup) fullscreenView.getParent()).removeView(fullscreenView);
            }
            fullscreenView = null;
            setVisibility(View.VISIBLE);
            // The page is told that fullscreen ended only after the view is removed and the
            // WebView shows again.
            fullscreenCallback.onCustomViewHidden();
            fullscreenCallback = null;
        }
    }
}
