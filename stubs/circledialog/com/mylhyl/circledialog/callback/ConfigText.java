// Stand-in for CircleDialog: ConfigText, lets the caller adjust the text parameters before showing.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
