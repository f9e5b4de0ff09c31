/*
 * Dialog on the plain layout that keeps its confirm button disabled for time seconds after each
 * start. Callers set the title, content, time, cancel visibility and callback before show. onStart
 * binds the views and starts a CountDownTimer that appends the remaining seconds to the confirm
 * text and enables the button when it finishes. onStop cancels the timer.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A title and a text whose confirm button unlocks after a countdown of time seconds (shown on the
 * button). The cancel button is shown only when asked for. Both close the dialog and call back.
 */
public class CountDownDialog extends Dialog {
    private String title;
    private String content;
    /**
     * The number of seconds before confirm is enabled; it is turned into milliseconds when the
     * timer is built.
     */
    private long time;
    private boolean showCancelButton;
    private OnClickListener callback;
    private CountDownTimer timer;

    public interface OnClickListener {
        void onConfirm(View v);

        void onCancel(View v);
    }

    public CountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
    }

    public void setCallback(OnClickListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), title, null, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm(v);
        }, v -> {
            dismiss();
            if (callback != null) callback.onCancel(v);
        }, content);
        findViewById(R.id.plain_cancel).setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        TextView tvConfirm = findViewById(R.id.plain_confirm);
        // The bound label is saved before any countdown suffix is added, so that onFinish can put
        // it back.
        CharSequence confirm = tvConfirm.getText();
        tvConfirm.setEnabled(false);
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up, so 2300 ms left shows 3, and the label never shows 0 while
                // the button is still disabled.
                tvConfirm.setText(confirm + "(" + (millisUntilFinished + 999) / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvConfirm.setText(confirm);
                tvConfirm.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops further ticks on a dialog that is no longer showing. The next start
        // builds a fresh timer in onStart.
        if (timer != null) {
            timer.cancel();
        }
    }
}
