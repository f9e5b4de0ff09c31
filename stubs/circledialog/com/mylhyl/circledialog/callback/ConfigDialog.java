// Stand-in for CircleDialog: ConfigDialog, lets the caller adjust the dialog parameters before showing.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
