package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The anchor wish list dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AnchorWishListDialog extends BaseBottomDialog {
    private String userId;
    private String operaType;

    public void setData(String userId, String operaType) {
        this.userId = userId;
        this.operaType = operaType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, null, null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
