/*
 * Turns ordinary clicks into a double-click callback by comparing each click's time with the
 * previous one, which this listener instance keeps.
 */
package com.meldatra.tmyl.callback;

import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {

    private final long doubleClickInterval = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        handleDoubleClick(this, view);
    }

    public abstract void onDoubleClick(View view);

    // Fires onDoubleClick when two clicks come within doubleClickInterval
    private void handleDoubleClick(OnDoubleClickListener listener, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - listener.lastClickTime < doubleClickInterval) {
            listener.onDoubleClick(view);
        }
        // The time is stored on every click, so a third quick click also fires: clicks at t, t+600
        // and t+1200 ms trigger onDoubleClick twice.
        listener.lastClickTime = currentTimeMillis;
    }
}
