package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The anchor wish complete dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AnchorWishCompleteDialog extends BaseBottomDialog {
    private String anchorId;
    private String operaType;
    private WishInfo item;
    private String myUserId;
    private String pid;

    public void setData(String anchorId, String operaType, WishInfo item, String myUserId, String pid) {
        this.anchorId = anchorId;
        this.operaType = operaType;
        this.item = item;
        this.myUserId = myUserId;
        this.pid = pid;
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
