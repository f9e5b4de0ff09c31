/*
 * setAdapter rebuilds one ImageView child per image, capped at maxSize. onMeasure sizes every
 * child as the same square cell from the given width, and onLayout puts child i at column i % 3,
 * row i / 3. The loader is static, so one setImageLoader call serves every grid; it must come
 * before setAdapter for images to load.
 */
package com.meldatra.tmyl.view.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to getMaxSize() images in rows of three square cells, loaded through the app-wide
 * ImageLoader; a tap goes to the adapter's onItemClick with the cell's index.
 */
public class NineGridView extends ViewGroup {
    private static ImageLoader imageLoader;
    private static final int COLUMNS = 3;
    private int maxSize = 9;
    private int gap;
    private NineGridAdapter adapter;

    public interface ImageLoader {
        void loadImage(Context context, ImageView img, String url);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels between cells, rounded down to whole pixels.
        gap = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        for (int i = 0; infos != null && i < infos.size() && i < maxSize; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            // The index is captured per cell; the list is read again from the adapter at tap time.
            imageView.setOnClickListener(v -> adapter.onItemClick(getContext(), this, index, adapter.getImageInfo()));
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.loadImage(getContext(), imageView, infos.get(i).url);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With width 300 and gap 3, each cell is (300 - 6) / 3 = 98 px.
        int cell = (width - gap * (COLUMNS - 1)) / COLUMNS;
        // Ceiling division: 4 images make 2 rows, 9 make 3, and none make 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // The height is the cells plus the gaps between rows: 2 rows of 98 with gap 3 give 199,
        // and an empty grid is 0 tall.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child got the same exact size in onMeasure, so its measured width serves as
            // the cell.
            int cell = getChildAt(i).getMeasuredWidth();
            int left = (i % COLUMNS) * (cell + gap);
            int top = (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
