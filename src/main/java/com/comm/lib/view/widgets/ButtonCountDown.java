/*
 * Disables a text view and runs one CountDownTimer, built in the constructor. The timer writes the
 * seconds left on each tick, then re-enables the view and calls the optional listener when it
 * ends.
 */
package com.comm.lib.view.widgets;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts a button down: disabled and showing the seconds left ("60s", "59s", ...) until the time
 * is up, then enabled again and the finish listener is told.
 */
public class ButtonCountDown {

    public interface OnFinishListener {
        void onFinish();
    }

    private final TextView button;
    private final CountDownTimer timer;
    private OnFinishListener onFinishListener;

    /** Counts totalSeconds down in steps of stepSeconds. */
    public ButtonCountDown(TextView button, int totalSeconds, int stepSeconds) {
        this.button = button;
        // The 1000L makes both products long, so large second counts cannot overflow int.
        this.timer = new CountDownTimer(totalSeconds * 1000L, stepSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59400 ms left gives (59400 + 999) / 1000 = 60, shown as "60s", and 1
                // ms left still shows "1s".
                ButtonCountDown.this.button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                ButtonCountDown.this.button.setEnabled(true);
                // The listener may be unset; the view is re-enabled either way.
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }
}
