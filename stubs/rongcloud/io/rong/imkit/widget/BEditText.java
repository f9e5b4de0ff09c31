// Stand-in for RongCloud IMKit's BEditText: the kit's text input.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BEditText extends EditText {
    public BEditText(Context context) {
        super(context);
    }

    public BEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
