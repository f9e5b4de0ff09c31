/*
 * Holds the image list that NineGridView reads in setAdapter and leaves the tap action to
 * subclasses. onItemClick gets the context, the grid, the tapped index and that same list.
 */
package com.meldatra.tmyl.view.widget.ninegrid;

import android.content.Context;

import java.util.List;

/**
 * The images of a NineGridView and what a tap on one of them does.
 */
public abstract class NineGridAdapter {
    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected abstract void onItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo);
}
