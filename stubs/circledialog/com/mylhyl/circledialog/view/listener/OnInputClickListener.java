// Stand-in for CircleDialog: OnInputClickListener, given the typed text.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    void onClick(String text, View v);
}
