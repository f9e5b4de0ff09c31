// Stand-in for FloatingView (com.imuxuan.floatingview.FloatingView): one floating view
// that is attached over an activity's content and detached from it again.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();
    private View view;
    private ViewGroup.LayoutParams layoutParams;

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView customView(View view) {
        this.view = view;
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    /** Adds the view on top of the activity's content. */
    public FloatingView attach(Activity activity) {
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view != null && container != null && view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (layoutParams != null) {
                container.addView(view, layoutParams);
            } else {
                container.addView(view);
            }
        }
        return this;
    }

    /** The floating view, or null when none is set. */
    public View getView() {
        return view;
    }

    /** Removes the view from the activity's content. */
    public FloatingView detach(Activity activity) {
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view != null && container != null && view.getParent() == container) {
            container.removeView(view);
        }
        view = null;
        return this;
    }
}
