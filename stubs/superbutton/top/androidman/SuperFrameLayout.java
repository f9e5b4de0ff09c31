// Stand-in for SuperButton (top.androidman): SuperFrameLayout, a FrameLayout whose content can be
// clipped to rounded corners.
package top.androidman;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class SuperFrameLayout extends FrameLayout {
    public SuperFrameLayout(Context context) {
        super(context);
    }

    public SuperFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the corners by the given radius in dp (0 for square corners). */
    public void setCorners(int radiusDp) {
        final float radius = radiusDp * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }
}
