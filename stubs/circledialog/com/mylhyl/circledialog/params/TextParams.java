// Stand-in for CircleDialog: TextParams; textSize in px (0 keeps the default size).
package com.mylhyl.circledialog.params;

public class TextParams {
    public int textSize;
}
