/*
 * Gives the V9 UI the shared privacy agreement dialog, unchanged.
 */
package com.meldatra.tmyl.view9.dialog;

import android.content.Context;

import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

/** The V9 UI's privacy agreement: the same dialog. */
public class V9PrivacyAgreeDialog extends PrivacyAgreeDialog {

    /**
     * Passes the theme straight to the base dialog.
     */
    public V9PrivacyAgreeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
