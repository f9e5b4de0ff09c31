// Stand-in for CircleDialog: DialogParams; width is the dialog's share of the screen width.
package com.mylhyl.circledialog.params;

public class DialogParams {
    public float width = 0.9f;
}
