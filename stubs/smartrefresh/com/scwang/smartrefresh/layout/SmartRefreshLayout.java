// Stand-in for SmartRefreshLayout 1.x: a layout that hosts its content, shows the header or footer
// and calls the refresh / load-more listeners when the content is pulled past its start or end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final boolean horizontal;
    private final int touchSlop;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private OnRefreshListener refreshListener;
    /**
     * Load-more starts on here, while the library starts with it off and turns it on when a
     * load-more listener is set.
     */
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private RefreshHeader header;
    private RefreshFooter footer;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    protected SmartRefreshLayout(Context context, AttributeSet attrs, boolean horizontal) {
        super(context, attrs);
        this.horizontal = horizontal;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    protected RefreshHeader createHeader() {
        return headerCreator == null ? null : headerCreator.createRefreshHeader(getContext(), this);
    }

    protected RefreshFooter createFooter() {
        return footerCreator == null ? null : footerCreator.createRefreshFooter(getContext(), this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && (header = createHeader()) != null) {
            addEdgeView(header.getView(), horizontal ? Gravity.START : Gravity.TOP);
        }
        if (footer == null && (footer = createFooter()) != null) {
            addEdgeView(footer.getView(), horizontal ? Gravity.END : Gravity.BOTTOM);
        }
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        // The header closes at once here, while the library's finishRefresh() waits up to about
        // 300 ms after the refresh began and then animates the header back.
        refreshing = false;
        if (header != null) {
            header.onFinish(false);
            header.getView().setVisibility(View.GONE);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.onFinish(false);
            footer.getView().setVisibility(View.GONE);
        }
        return this;
    }

    private void startRefresh() {
        refreshing = true;
        if (header != null) {
            header.onFinish(true);
            header.getView().setVisibility(View.VISIBLE);
        }
        // When both listeners are set, both get onRefresh here, while in the library setting the
        // combined listener replaces the refresh listener, so only the last one set is called.
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onRefresh(this);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        if (footer != null) {
            footer.onFinish(true);
            footer.getView().setVisibility(View.VISIBLE);
        }
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onLoadMore(this);
        }
    }

    /** The first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /** Distance pulled along the layout's axis: positive towards the end (down or right). */
    private float pulled(MotionEvent ev) {
        return horizontal ? ev.getX() - downX : ev.getY() - downY;
    }

    private boolean canPull(float distance) {
        View content = content();
        int direction = distance > 0 ? -1 : 1;
        boolean scrollable = content != null && (horizontal ? content.canScrollHorizontally(direction) : content.canScrollVertically(direction));
        return !scrollable && !refreshing && !loading && (distance > 0 || enableLoadMore);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float distance = pulled(ev);
            return Math.abs(distance) > touchSlop && canPull(distance);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = pulled(ev);
            // Here a release more than three touch slops from the down point starts the refresh or
            // load-more at once, and nothing follows the finger. The library moves the header or
            // footer with the pull and starts only past its trigger height.
            if (Math.abs(distance) > 3 * touchSlop && canPull(distance)) {
                if (distance > 0) {
                    startRefresh();
                } else {
                    startLoadMore();
                }
            }
        }
        return true;
    }
}
