package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The family management banned dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyManagementBannedDialog extends BaseBottomDialog {
    private boolean isBan;
    private String banTimeStr;
    private String userId;
    private String familyId;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(boolean isBan, String banTimeStr, String userId, String familyId, Callback callback) {
        this.isBan = isBan;
        this.banTimeStr = banTimeStr;
        this.userId = userId;
        this.familyId = familyId;
        this.callback = callback;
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
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        });
    }
}
