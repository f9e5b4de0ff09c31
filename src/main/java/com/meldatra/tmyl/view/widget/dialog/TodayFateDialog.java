package com.meldatra.tmyl.view.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's fate: confirm says hello to the users of the day (onSayHello); closing the dialog in any
 * way calls onDismiss.
 */
public class TodayFateDialog extends BaseBottomDialog {
    private FateDayResponse fateDayResponse;
    private Listener callback;

    public interface Listener {
        void onSayHello(View v, List<String> userIdValues);

        void onDismiss();
    }

    public void setData(FateDayResponse fateDayResponse, Listener callback) {
        this.fateDayResponse = fateDayResponse;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.today_fate_title), getString(R.string.today_fate_say_hello), null, v -> {
            if (callback != null) callback.onSayHello(v, new ArrayList<>());
            dismiss();
        }, v -> dismiss());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) callback.onDismiss();
    }
}
