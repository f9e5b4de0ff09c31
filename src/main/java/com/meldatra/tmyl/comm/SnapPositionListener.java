/*
 * Reports which RecyclerView item a SnapHelper settled on, once per change of position, by
 * checking the snapped view each time scrolling stops.
 */
package com.meldatra.tmyl.comm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class SnapPositionListener extends RecyclerView.OnScrollListener{

    private final SnapHelper snapHelper;
    /**
     * Starts at NO_POSITION, so the first settled item is always reported.
     */
    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    private final OnPositionSelectedListener listener;

    public SnapPositionListener(SnapHelper snapHelper, OnPositionSelectedListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Only the idle state is checked, so items passed mid-fling are not reported, and settling
        // back on the same item reports nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snapView != null) {
                int position = recyclerView.getLayoutManager().getPosition(snapView);
                if (position != lastSelectedPosition) {
                    lastSelectedPosition = position;
                    if (listener != null) {
                        listener.selectPos(lastSelectedPosition);
                    }
                }
            }
        }
    }

    public interface OnPositionSelectedListener {

        void selectPos(int lastSelectedPosition);
    }
}
