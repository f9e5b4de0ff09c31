package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The room on wheat apply v2 dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RoomOnWheatApplyV2Dialog extends PlainBottomDialog {
}
