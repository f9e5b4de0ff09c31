package com.meldatra.tmyl.view.widget.dialog;

/**
 * The V9 UI's gender warning: the same dialog.
 */
public class GenderWarningDialogV9 extends GenderWarningDialog {
}
