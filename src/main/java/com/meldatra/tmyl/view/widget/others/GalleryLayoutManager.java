/*
 * Offsets are recomputed after every full layout and every horizontal scroll, so the transformer
 * always sees the positions being drawn. The offset is measured in the child's own width and
 * clamped, so a child one width or more off centre gets -1 or 1.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that, after each layout and scroll, hands every child with its distance from
 * the centre (-1..1, in item widths) to the ItemTransformer.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private ItemTransformer itemTransformer;

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float offsetPercent);
    }

    public GalleryLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        // With no transformer set, layout and scroll behave as in a plain LinearLayoutManager.
        if (itemTransformer == null) {
            return;
        }
        // The centre of the manager's full width, padding included.
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // In a 1000 px list, a 400 px child centred at 700 gives (700 - 500) / 400 = 0.75; a
            // zero-width child counts as centred.
            float offset = child.getWidth() == 0 ? 0 : (childCenter - center) / child.getWidth();
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, offset)));
        }
    }
}
