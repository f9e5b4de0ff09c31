/*
 * Image view whose load passes the given path or url to ImageLoadUtils.loadImage.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meldatra.tmyl.comm.ImageLoadUtils;

/**
 * Shows the expression (an image path or url) that a mic user sent.
 */
public class ExpressionView extends AppCompatImageView {

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String path) {
        ImageLoadUtils.loadImage(path, this);
    }
}
