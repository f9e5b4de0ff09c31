// Stand-in for SuperButton (top.androidman): SuperConstraintLayout, a ConstraintLayout.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Unlike the library's class, this reads none of its XML attributes.
 */
public class SuperConstraintLayout extends ConstraintLayout {
    public SuperConstraintLayout(Context context) {
        super(context);
    }

    public SuperConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
