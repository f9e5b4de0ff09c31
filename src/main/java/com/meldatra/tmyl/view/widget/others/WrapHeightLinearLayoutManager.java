/*
 * Measures the list itself instead of letting RecyclerView auto-measure. Every item is bound and
 * measured against the available width with unbounded height. Its height and vertical margins are
 * added to a running sum, and the view is then recycled. The padding is added at the end, and an
 * exact height spec from the parent overrides the sum.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose list is as tall as all its items together, for a list that
 * sits inside a scrolling parent.
 */
public class WrapHeightLinearLayoutManager extends LinearLayoutManager {

    public WrapHeightLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Auto-measure is off, so RecyclerView calls the onMeasure below instead of its own measuring.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        // Every item is bound and measured, not only the visible ones, so the cost grows with the
        // item count.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(width, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin,
                    lp.width, false);
            // An UNSPECIFIED height lets each item report its full wrapped height;
            // IFCommFragmentTest checks that a row with a long, wrapping name matches the list's
            // height.
            child.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Recycling each measured view returns it to the pool so that layout can reuse it.
            recycler.recycleView(child);
        }
        height += getPaddingTop() + getPaddingBottom();
        // Three 100px items with 10px top and bottom padding sum to 320, but an EXACTLY spec of
        // 500 makes it 500. An AT_MOST spec does not cap the sum.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}
