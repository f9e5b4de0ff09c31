/*
 * Both hooks do nothing by default, so a subclass overrides only the views it wants clickable.
 */
package com.comm.lib.view.widgets.loadingandretry;

import android.view.View;

/**
 * Given the retry and empty views once they are made, to attach their click actions.
 */
public abstract class OnLoadingRetryListener {

    public void setRetryEvent(View retryView) {
    }

    public void setEmptyEvent(View emptyView) {
    }
}
