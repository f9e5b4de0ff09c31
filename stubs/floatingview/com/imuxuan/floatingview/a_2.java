// Stand-in for FloatingView under its shrunk name com.imuxuan.floatingview.a_2: one floating view
// that is attached over an activity's content and detached from it again.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private View view;
    private ViewGroup.LayoutParams layoutParams;

    /** get */
    public static a_2 aoQ() {
        return INSTANCE;
    }

    /** customView */
    public a_2 b(View view) {
        this.view = view;
        return this;
    }

    /** layoutParams */
    public a_2 g(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    /** attach: adds the view on top of the activity's content. */
    public a_2 P(Activity activity) {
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

    /** getView: the floating view, or null when none is set. */
    public View aoR() {
        return view;
    }

    /** detach: removes the view from the activity's content. */
    public a_2 Q(Activity activity) {
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view != null && container != null && view.getParent() == container) {
            container.removeView(view);
        }
        view = null;
        return this;
    }
}
