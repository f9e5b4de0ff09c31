package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A sign-in's result: the coins it gave and the days signed in in a row.
 */
public class SignSuccessfullyDialog extends Dialog {
    private CheckInResponse response;

    public SignSuccessfullyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setData(CheckInResponse response) {
        this.response = response;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_sign_success_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        }, getContext().getString(R.string.sign_in_coins, response.getCoins()), getContext().getString(R.string.sign_in_days, response.getDays()));
    }
}
