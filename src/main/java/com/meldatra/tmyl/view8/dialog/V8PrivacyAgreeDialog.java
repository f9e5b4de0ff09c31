/*
 * Gives the V8 UI the shared privacy agreement dialog, unchanged.
 */
package com.meldatra.tmyl.view8.dialog;

import android.content.Context;

import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

/** The V8 UI's privacy agreement: the same dialog. */
public class V8PrivacyAgreeDialog extends PrivacyAgreeDialog {

    /**
     * Passes the theme straight to the base dialog.
     */
    public V8PrivacyAgreeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
