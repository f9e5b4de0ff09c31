package com.meldatra.tmyl.callback;

import android.view.View;

/**
 * Cancel and confirm of a wheel picker, each with the clicked view.
 */
public interface WheelSelectListener {

    void onCancel(View view);

    void onConfirm(View view);

}
