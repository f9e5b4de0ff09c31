/*
 * Keeps the typeface set from XML or the theme and only adds bold style, once in the constructor;
 * a later setTypeface call can replace it.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is drawn bold.
 */
public class BTextView extends AppCompatTextView {

    public BTextView(Context context) {
        this(context, null);
    }

    public BTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
