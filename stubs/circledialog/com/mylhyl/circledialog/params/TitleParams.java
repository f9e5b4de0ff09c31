// Stand-in for CircleDialog: TitleParams; textSize in px (0 keeps the default size).
package com.mylhyl.circledialog.params;

public class TitleParams {
    public int textSize;
}
