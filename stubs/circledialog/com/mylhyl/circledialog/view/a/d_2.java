// Stand-in for CircleDialog: OnInputClickListener under its shrunk name view.a.d_2, given the typed text.
package com.mylhyl.circledialog.view.a;

import android.view.View;

public interface d_2 {
    void a(String text, View v);
}
