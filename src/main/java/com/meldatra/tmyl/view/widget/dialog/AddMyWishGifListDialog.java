package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The add my wish gif list dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AddMyWishGifListDialog extends PlainBottomDialog {
    private String avatar;
    private AddMyWishGifDialog.Callback callback;

    public void setData(String avatar, AddMyWishGifDialog.Callback callback) {
        this.avatar = avatar;
        this.callback = callback;
    }

    @Override
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
