// Stand-in for RoundKornerLayout: RoundKornerRelativeLayout, a RelativeLayout whose children are
// clipped to the corner radii set on it.
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundKornerRelativeLayout extends RelativeLayout {
    /** x/y radius pairs: top-left, top-right, bottom-right, bottom-left. */
    private final float[] radii = new float[8];
    private final Path clip = new Path();

    public RoundKornerRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Corner radius attributes in attrs are ignored here, unlike the library, which reads its
     * corner radius attributes from XML.
     */
    public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the radius, in px, of one corner. */
    public void setCornerRadius(float radius, CornerType cornerType) {
        int index = cornerType == CornerType.TOP_LEFT ? 0 : 2;
        radii[index] = radius;
        radii[index + 1] = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
