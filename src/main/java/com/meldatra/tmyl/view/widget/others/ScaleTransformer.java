/*
 * Shrinks gallery items about their centre as they move away from the centred position, by
 * scaleFactor times the absolute offset.
 */
package com.meldatra.tmyl.view.widget.others;

import android.view.View;

public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private float scaleFactor = 0.3f;

    public ScaleTransformer() {
    }

    public ScaleTransformer(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float offsetPercent) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        // With the default factor 0.3, an offset of 0 gives full size, 0.5 gives 0.85, and 1 or -1
        // gives 0.7.
        float scale = 1 - scaleFactor * Math.abs(offsetPercent);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
