package com.meldatra.tmyl.view9.dialog;

import com.meldatra.tmyl.view.widget.dialog.PayDetainmentDialog;

/** The V9 UI's variant: the same dialog. */
public class V9PayDetainmentDialog extends PayDetainmentDialog {
}
