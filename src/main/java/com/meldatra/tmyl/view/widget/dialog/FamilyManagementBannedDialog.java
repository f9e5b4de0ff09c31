package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The family management banned dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyManagementBannedDialog extends PlainBottomDialog {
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
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
