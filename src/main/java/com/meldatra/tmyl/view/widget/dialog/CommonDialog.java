/*
 * Plain Dialog on the comm tip layout, filled from one of two setters. setData takes an icon, a
 * title, two messages and a button text; setTextData takes a title, a second title, confirm and
 * cancel texts and the content. Both write into the same fields. onStart binds whatever is set
 * each time the dialog starts, and both buttons dismiss before they notify the listener with this
 * dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The common dialog: the icon (startPos, a drawable), title and texts it is given; its buttons close it
 * and call back the caller.
 */
public class CommonDialog extends Dialog {
    private int startPos;
    private String title;
    private String massage;
    private String massage2;
    private String btntext;
    private CommonDialogListener listener;
    private String title2;
    private String confirm;
    private String cancel;
    private String content;

    public interface CommonDialogListener {
        void onConfirm(Dialog dialog);
        void onCancel(Dialog dialog);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_comm_tip);
    }

    /**
     * Fields this call does not set keep their earlier values, so calling it together with
     * setTextData merges the two sets of texts.
     */
    public void setData(int startPos, String title, String massage, String massage2, String btntext, CommonDialogListener listener) {
        this.startPos = startPos;
        this.title = title;
        this.massage = massage;
        this.massage2 = massage2;
        this.btntext = btntext;
        this.listener = listener;
    }

    public void setTextData(String title, String title2, String confirm, String cancel, String content, CommonDialogListener listener) {
        this.title = title;
        this.title2 = title2;
        this.confirm = confirm;
        this.cancel = cancel;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((ImageView) findViewById(R.id.comm_tip_icon)).setImageResource(startPos);
        // btntext wins over confirm when both are set. The body texts are passed in the order
        // massage, massage2, title2, content.
        PlainViews.bind(getWindow().getDecorView(), title, btntext != null ? btntext : confirm, cancel, v -> {
            dismiss();
            if (listener != null) listener.onConfirm(CommonDialog.this);
        }, v -> {
            dismiss();
            if (listener != null) listener.onCancel(CommonDialog.this);
        }, massage, massage2, title2, content);
    }
}
