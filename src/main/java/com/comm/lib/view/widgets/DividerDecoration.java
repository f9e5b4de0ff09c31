/*
 * Adds the default list divider between RecyclerView items by passing context and orientation
 * straight to DividerItemDecoration.
 */
package com.comm.lib.view.widgets;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The list divider between RecyclerView items, in the orientation given
 * (0 horizontal, 1 vertical, as RecyclerView's orientations).
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
