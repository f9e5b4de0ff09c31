/*
 * Reads the PropVO from the "data" argument, which must be set, and binds its name as the title
 * and its price as the only line; confirm closes and then calls the base class's onConfirmClick.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainCallbackBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Asks to put the prop under "data" to use: shows its name and price; confirm calls back the
 * caller.
 */
public class UsePropsDialog extends PlainCallbackBottomDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PropVO prop = (PropVO) getArguments().getSerializable("data");
        PlainViews.bind(view, prop.getName(), null, null, v -> {
            dismiss();
            onConfirmClick();
        }, v -> dismiss(), prop.getPrice());
    }
}
