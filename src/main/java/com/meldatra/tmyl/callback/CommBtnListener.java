package com.meldatra.tmyl.callback;

import android.view.View;

/**
 * The single button of a dialog was clicked.
 */
public interface CommBtnListener {

    void onClick(View view);

}
