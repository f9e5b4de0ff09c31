/*
 * setAdapter registers a DataSetObserver, so every change the adapter reports rebuilds all the
 * children through getView. Orientation only picks the in and out slide animations. Only showNext
 * reports the new index; showPrevious and setDisplayedChild report nothing.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper filled from an adapter: it shows the adapter's items one at a time, sliding up
 * (VERTICAL) or left (HORIZONTAL), and tells its listener the index of each item it flips to.
 */
public class ViewsFlipper extends ViewFlipper {
    /**
     * Half a second for each slide, used by both the in and the out animation.
     */
    private static final long SLIDE_MILLIS = 500L;

    private BaseAdapter adapter;
    private OnViewFlipperChangeListener onViewFlipperChangeListener;

    /**
     * One observer instance, so setAdapter can unregister it from the previous adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }
    };

    public ViewsFlipper(Context context) {
        super(context);
        // This calls the class's own setOrientation, which only sets the animations; vertical
        // slides are the default.
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first keeps the old adapter's changes from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillViews();
    }

    /**
     * The views are made again for the adapter's current items; the shown index stays where the
     * new count allows.
     */
    private void fillViews() {
        // Read before the children are removed, so the shown position can be restored.
        int displayed = getDisplayedChild();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView gets no convertView, so each rebuild makes new views.
            addView(adapter.getView(i, null, this));
        }
        if (getChildCount() > 0) {
            // Clamped to the new last index: showing item 4 when 3 items remain moves to index 2,
            // and with no items nothing is set.
            setDisplayedChild(Math.min(displayed, getChildCount() - 1));
        }
    }

    public void setOrientation(int orientation) {
        boolean vertical = orientation == LinearLayout.VERTICAL;
        // Vertical: the new item enters from one own height below (1 to 0) and the old one leaves
        // upward (0 to -1); horizontal does the same from right to left.
        setInAnimation(slide(vertical, 1f, 0f));
        setOutAnimation(slide(vertical, 0f, -1f));
    }

    private Animation slide(boolean vertical, float from, float to) {
        // RELATIVE_TO_SELF makes from and to fractions of the view's own size, so 1f is one full
        // height or width.
        Animation animation = vertical
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(SLIDE_MILLIS);
        return animation;
    }

    @Override
    public void showNext() {
        super.showNext();
        // Reported after the flip, so the index is already the new one, wrapping from the last
        // item to 0.
        if (onViewFlipperChangeListener != null) {
            onViewFlipperChangeListener.onChange(getDisplayedChild());
        }
    }

    public void setOnViewFlipperChangeListener(OnViewFlipperChangeListener listener) {
        this.onViewFlipperChangeListener = listener;
    }

    public interface OnViewFlipperChangeListener {
        void onChange(int index);
    }
}
