package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import com.meldatra.tmyl.view.widget.dialog.base.PlainDialog;

/**
 * The private room link mic dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class PrivateRoomLinkMicDialog extends PlainDialog {
    public PrivateRoomLinkMicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
