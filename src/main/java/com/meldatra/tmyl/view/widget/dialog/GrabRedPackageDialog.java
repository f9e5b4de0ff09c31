package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Shows a red envelope that can be grabbed: its sender, title and text, from the "redEnvelope"
 * argument.
 */
public class GrabRedPackageDialog extends BaseBottomDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GetRedEnvelopeResponse redEnvelope = (GetRedEnvelopeResponse) getArguments().getSerializable("redEnvelope");
        PlainViews.bind(view, redEnvelope.getTitle(), null, null, v -> dismiss(), v -> dismiss(), redEnvelope.getName(), redEnvelope.getText());
    }
}
