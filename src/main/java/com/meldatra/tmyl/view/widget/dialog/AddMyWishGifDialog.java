package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The add my wish gif dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AddMyWishGifDialog extends PlainBottomDialog {

    public interface Callback {
        void onConfirm();
    }

    private String wishId;
    private int wishType;
    private MyWishGifDialog.Callback callback;

    public void setData(String wishId, int wishType, MyWishGifDialog.Callback callback) {
        this.wishId = wishId;
        this.wishType = wishType;
        this.callback = callback;
    }

    @Override
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
