package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import io.rong.imkit.model.UiMessage;

/**
 * The redpkg dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RedpkgDialog extends PlainBottomDialog {
    private RedEnvelopeMsg redPkgMessage;
    private UiMessage message;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(RedEnvelopeMsg redPkgMessage, UiMessage message, Callback callback) {
        this.redPkgMessage = redPkgMessage;
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
