// Stand-in for CircleDialog: ConfigTitle, lets the caller adjust the title parameters before showing.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
