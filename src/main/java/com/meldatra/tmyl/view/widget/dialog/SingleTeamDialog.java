package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The single team dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class SingleTeamDialog extends PlainBottomDialog {
    private String rid;
    private String pid;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(String rid, String pid, Callback callback) {
        this.rid = rid;
        this.pid = pid;
        this.callback = callback;
    }

    @Override
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
