/*
 * Builds its content in code: a centred vertical column with the hint text above the request
 * button. Only the button's click listener is exposed, and until it is set the button has no
 * action.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Shown in place of a location-based list while location is denied: a hint and a button whose
 * action the screen sets.
 */
public class LocationDeniedView extends LinearLayout {
    private Button requestButton;

    public LocationDeniedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView hintView = new TextView(context);
        hintView.setText(R.string.widgets_location_denied);
        addView(hintView);
        requestButton = new Button(context);
        requestButton.setText(R.string.widgets_location_request);
        addView(requestButton);
    }

    /**
     * Replaces any listener set before; null leaves the button without an action.
     */
    public void setOnRequestClickListener(OnClickListener listener) {
        requestButton.setOnClickListener(listener);
    }
}
