package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.view.widget.dialog.base.PlainDialog;

/**
 * The pay list dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class PayListDialog extends PlainDialog {
    private PayEntry payEntry;

    public PayListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }
}
