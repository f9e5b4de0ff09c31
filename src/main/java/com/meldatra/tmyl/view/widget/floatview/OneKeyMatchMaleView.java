/*
 * Adds nothing to OnekeyMatchView but a type of its own, built from layout XML through the
 * two-argument constructor.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The one-key match button of the men's home page, placed by layout.
 */
public class OneKeyMatchMaleView extends OnekeyMatchView {

    public OneKeyMatchMaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
