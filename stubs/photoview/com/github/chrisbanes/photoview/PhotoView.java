// Stand-in for PhotoView: an ImageView that a PhotoViewAttacher makes zoomable.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        // No attacher is created here, so this view cannot zoom; the real PhotoView sets up its
        // own PhotoViewAttacher in its constructor.
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
