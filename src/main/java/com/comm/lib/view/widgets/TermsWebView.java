/*
 * A plain WebView subclass with the two standard constructors, so it can be created in code or
 * inflated from layout XML.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that agreement pages are shown in.
 */
public class TermsWebView extends WebView {

    public TermsWebView(Context context) {
        super(context);
    }

    public TermsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
