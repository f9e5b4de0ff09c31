package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The check box prompt dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class CheckBoxPromptDialog extends BaseBottomDialog {
    private String content;
    private String title;
    private boolean showCbTip;
    private String rightBtnText;
    private String cbTip;
    private String position;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(String content, String title, boolean showCbTip, String rightBtnText, String cbTip, String position, Callback callback) {
        this.content = content;
        this.title = title;
        this.showCbTip = showCbTip;
        this.rightBtnText = rightBtnText;
        this.cbTip = cbTip;
        this.position = position;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, title, rightBtnText, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        }, content, cbTip);
    }
}
