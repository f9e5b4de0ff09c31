/*
 * Holds a title, content, one button label and a CommBtnListener, all set through setData.
 * onViewCreated binds them once; the labelled action dismisses and then forwards the clicked view
 * to the listener, and the other action only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.callback.CommBtnListener;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The comm btn content dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class CommBtnContentDialog extends BaseBottomDialog {
    private String title;
    private String content;
    private String btn;
    private CommBtnListener callback;

    /**
     * Call this before the view is created: the values are bound only once, in onViewCreated, and
     * null entries are passed through to PlainViews as they are.
     */
    public void setData(String title, String content, String btn, CommBtnListener callback) {
        this.title = title;
        this.content = content;
        this.btn = btn;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, title, btn, null, v -> {
            dismiss();
            // The listener gets the clicked button view itself, after the dialog has been
            // dismissed.
            if (callback != null) callback.onClick(v);
        }, v -> {
            dismiss();
        }, content);
    }
}
