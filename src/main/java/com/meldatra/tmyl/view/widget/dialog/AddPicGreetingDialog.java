package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainCallbackBottomDialog;

/**
 * The add pic greeting dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AddPicGreetingDialog extends PlainCallbackBottomDialog {
}
