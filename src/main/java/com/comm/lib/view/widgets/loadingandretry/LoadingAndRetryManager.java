/*
 * Splices a FrameLayout into the content view's place in its parent, moves the content into it and
 * adds a progress bar and two full-size text views above it. The listener gets the retry and empty
 * views once to wire their clicks. The show methods then switch which single child is visible,
 * starting with the content.
 */
package com.comm.lib.view.widgets.loadingandretry;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Puts loading, retry and empty states over a content view: the content is moved into a frame
 * that also holds a progress bar, a "load failed, tap to retry" view and an "empty" view, and
 * exactly one of the four is shown.
 */
public class LoadingAndRetryManager {

    private final View contentView;
    private final View loadingView;
    private final View retryView;
    private final View emptyView;

    private LoadingAndRetryManager(View content, OnLoadingRetryListener listener) {
        contentView = content;
        // The content must already sit in a ViewGroup parent; both the cast and indexOfChild
        // depend on it.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        FrameLayout frame = new FrameLayout(content.getContext());
        // Uses the same index and layout params, so the frame takes the content's exact slot;
        // child 2 of a LinearLayout stays child 2.
        parent.addView(frame, index, params);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(content.getContext());
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView = progressBar;
        frame.addView(loadingView, center);
        // Children stack in the order they are added: content, loading, retry, empty.
        retryView = newTextView(frame, "加载失败，点击重试");
        emptyView = newTextView(frame, "暂无数据");
        if (listener != null) {
            listener.setRetryEvent(retryView);
            listener.setEmptyEvent(emptyView);
        }
        // Starts with only the content visible and the other three gone.
        showContent();
    }

    private static View newTextView(FrameLayout frame, String text) {
        TextView view = new TextView(frame.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Over the activity's content view. */
    public static LoadingAndRetryManager create(Activity activity, OnLoadingRetryListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first child of android.R.id.content, so setContentView must have run first;
        // otherwise there is no child to wrap.
        return new LoadingAndRetryManager(content.getChildAt(0), listener);
    }

    /** Over this view, which must have a parent. */
    public static LoadingAndRetryManager create(View view, OnLoadingRetryListener listener) {
        return new LoadingAndRetryManager(view, listener);
    }

    private void show(View shown) {
        for (View view : new View[]{contentView, loadingView, retryView, emptyView}) {
            // Uses GONE rather than INVISIBLE, so the hidden states take no space.
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showRetry() {
        show(retryView);
    }

    public void showEmpty() {
        show(emptyView);
    }
}
