/*
 * Binds the two views of CommBrowserActivity from its layout and clears them again: the
 * constructor looks up each id as a required view of the expected type, and unbind nulls both
 * fields and the target.
 */
package com.meldatra.tmyl.hybrid;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.ProgressWebView;
import com.meldatra.tmyl.R;

public class CommBrowserActivity_ViewBinding implements Unbinder {
    private CommBrowserActivity target;

    public CommBrowserActivity_ViewBinding(CommBrowserActivity commBrowserActivity, View view) {
        this.target = commBrowserActivity;
        commBrowserActivity.commbrowserContent = Utils.findRequiredViewAsType(view, R.id.commbrowser_content, "field 'commbrowserContent'", LinearLayout.class);
        commBrowserActivity.commbrowserWebview = Utils.findRequiredViewAsType(view, R.id.commbrowser_webview, "field 'commbrowserWebview'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        CommBrowserActivity commBrowserActivity = this.target;
        if (commBrowserActivity != null) {
            this.target = null;
            commBrowserActivity.commbrowserContent = null;
            commBrowserActivity.commbrowserWebview = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
