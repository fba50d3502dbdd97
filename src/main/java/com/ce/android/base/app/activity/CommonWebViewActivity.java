/*
 * Loads the URL from EXTRA_URL into a WebView with JavaScript and DOM storage turned on, under a
 * title from EXTRA_TITLE. The WebViewClient keeps navigation inside the view and shows the
 * progress bar while a page loads, hiding it when the page finishes. Back steps through the
 * WebView history and only leaves the screen when there is none left.
 */
package com.ce.android.base.app.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivityCommonWebViewBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

/**
 * Shows a web page inside the app: the extras give the page URL and the action bar title. Links
 * open in the same view, and back goes back through the visited pages before closing.
 */
public class CommonWebViewActivity extends RootActivity {

    /**
     * Extra keys that callers set. A missing title shows an empty action bar.
     */
    public static final String EXTRA_TITLE = "common_web_view_action_bar_title";
    /**
     * A missing or empty URL leaves a blank page with the spinner hidden.
     */
    public static final String EXTRA_URL = "common_web_view_url";

    private ActivityCommonWebViewBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);
        viewBinding = ActivityCommonWebViewBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initActionBar(getIntent().getStringExtra(EXTRA_TITLE));

        WebView webView = viewBinding.htmlWebView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Setting any WebViewClient keeps link clicks inside this view instead of handing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                viewBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewBinding.progressBar.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null && !url.isEmpty()) {
            // The spinner is shown before loading, so it is visible even before onPageStarted
            // runs.
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
        }
    }

    private void initActionBar(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Hides the config and cart-count parts of the shared action bar layout, which this screen
        // does not use.
        viewBinding.actionBarLayout.config.setVisibility(View.GONE);
        viewBinding.actionBarLayout.orderCartItemCount.setVisibility(View.GONE);
        CommonUtils.setTextViewStyle(this, viewBinding.actionBarLayout.actionBarTitle, TextViewUtils.TextViewTypes.ACTION_BAR);
        viewBinding.actionBarLayout.actionBarTitle.setText(title != null ? CommonUtils.getFormattedText(title) : "");
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionBarLayout.actionBarTitle.setAllCaps(true);
        }
        viewBinding.actionBarLayout.actionBarBackImageButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // History comes first; back closes the screen only when the WebView has no page to go back
        // to.
        if (viewBinding.htmlWebView.canGoBack()) {
            viewBinding.htmlWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }
}
