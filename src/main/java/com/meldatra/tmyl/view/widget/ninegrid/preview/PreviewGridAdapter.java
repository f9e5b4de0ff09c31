/*
 * Extends NineGridAdapter so that tapping a grid cell opens ImagePreviewActivity at that cell's
 * index. Before launching, it records each image's on-screen width, height and window position
 * into the ImageInfo list it passes along. The y position is measured below the status bar.
 */
package com.meldatra.tmyl.view.widget.ninegrid.preview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meldatra.tmyl.view.widget.ninegrid.ImageInfo;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridAdapter;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class PreviewGridAdapter extends NineGridAdapter {
    private int statusBarHeight;

    public PreviewGridAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
        statusBarHeight = getStatusBarHeight(context);
    }

    @Override
    protected void onItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // Images beyond the grid's capacity have no cell of their own, so they take the bounds of
        // the last cell. For example, with getMaxSize() 9, images 9 and up all use child 8.
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            View imageView;
            if (i < nineGridView.getMaxSize()) {
                imageView = nineGridView.getChildAt(i);
            } else {
                imageView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
            }
            info.w = imageView.getWidth();
            info.h = imageView.getHeight();

            int[] points = new int[2];
            imageView.getLocationInWindow(points);
            info.x = points[0];
            // If getStatusBarHeight failed, statusBarHeight is -1 and this subtraction uses that
            // value.
            info.y = points[1] - statusBarHeight;
        }
        // context must be an Activity, and the list must be Serializable at runtime for these
        // casts.
        ImagePreviewActivity.start((Activity) context, index, (Serializable) imageInfo);
    }

    /**
     * Looks up the status bar dimension id by reflection on the platform's internal R$dimen class,
     * then resolves it to pixels. Any exception is printed and -1 is returned.
     */
    public int getStatusBarHeight(Context context) {
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
