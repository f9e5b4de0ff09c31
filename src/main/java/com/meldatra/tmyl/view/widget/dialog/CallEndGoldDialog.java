/*
 * A platform Dialog: the constructor sets the layout, and onStart formats the gold amount into the
 * message each time the dialog starts; both actions dismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The call end gold dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class CallEndGoldDialog extends Dialog {
    /**
     * Zero until setGold runs. Set it before show(), because the value is read only when onStart
     * binds the text; for example, setGold(30) followed by show() formats 30 into call_end_gold.
     */
    private int gold;

    public CallEndGoldDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_call_end_gold_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        }, getContext().getString(R.string.call_end_gold, gold));
    }
}
