// Stand-in for SuperButton (top.androidman): a TextView used as a button.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperButton extends TextView {
    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
