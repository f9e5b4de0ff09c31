// Stand-in for SuperButton (top.androidman): SuperRelativeLayout, a RelativeLayout whose background
// is a fill colour with a border.
package top.androidman;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Reads none of the library's XML attributes, and the border width is fixed at 1 dp, or at least 1
 * px.
 */
public class SuperRelativeLayout extends RelativeLayout {
    private final GradientDrawable background = new GradientDrawable();

    public SuperRelativeLayout(Context context) {
        this(context, null);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(background);
    }

    public void setNormalColor(int color) {
        background.setColor(color);
    }

    public void setBorderColor(int color) {
        background.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
    }
}
