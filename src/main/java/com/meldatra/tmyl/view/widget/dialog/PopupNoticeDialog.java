/*
 * Shows a pushed notice in the shared plain layout, which the constructor inflates once. Because
 * onStart binds the views each time the dialog starts, a message swapped in through setMessage
 * before showing is the one that appears. The message must be non-null by then, since its title
 * and content are read without a check.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Shows a pushed notice; its confirm button closes it and calls the caller's click listener.
 */
public class PopupNoticeDialog extends Dialog {
    private PopupNoticeMessage message;
    private View.OnClickListener clickListener;

    public PopupNoticeDialog(Context context, int themeResId, PopupNoticeMessage message) {
        super(context, themeResId);
        this.message = message;
        setContentView(R.layout.dialog_plain);
    }

    public void setMessage(PopupNoticeMessage message) {
        this.message = message;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), message.getTitle(), null, null, v -> {
            // The dialog closes before the listener runs, and the listener is optional: with none
            // set, confirm only closes.
            dismiss();
            if (clickListener != null) clickListener.onClick(v);
        }, v -> dismiss(), message.getContent());
    }
}
