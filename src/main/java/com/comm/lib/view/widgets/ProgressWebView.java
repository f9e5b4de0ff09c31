/*
 * Wraps a WebView in a FrameLayout with a horizontal progress bar on top, fed by a
 * WebChromeClient's progress callbacks. Callers load pages, navigate and change settings through
 * the wrapper's pass-through methods or the exposed WebView, and call destroy when finished.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top that shows while a page loads.
 */
public class ProgressWebView extends FrameLayout {

    private final WebView mWebView;
    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        // Added before the bar, so the bar, as the later child, is drawn above the page.
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // Two dp in pixels; for example, 2 × 3.0 density = 6 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, matching setMax. The bar hides at 100 and shows
                // again when the next load reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public WebSettings getSetting() {
        return mWebView.getSettings();
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void reload() {
        mWebView.reload();
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void destroy() {
        // Detached first, since WebView.destroy expects a view that is no longer in the hierarchy;
        // the WebView cannot be used afterwards.
        removeView(mWebView);
        mWebView.destroy();
    }
}
