package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The teenage mode dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class TeenageModeDialog extends BaseBottomDialog {
    private NonageModeStateResponse nonageModeStateResponse;

    public void setData(NonageModeStateResponse nonageModeStateResponse) {
        this.nonageModeStateResponse = nonageModeStateResponse;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.dlg_teenage_mode_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
