/*
 * Keeps a room id, user id, pop config and confirm callback, all handed in together through
 * setData. It overrides PlainBottomDialog's confirm click to notify that callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The female card dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FemaleCardDialog extends PlainBottomDialog {
    private String roomId;
    private String userId;
    private GoodImpressionPopConfig goodImpressionPopConfig;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    /**
     * Call this before the user can click confirm, or the click finds no callback.
     */
    public void setData(String roomId, String userId, GoodImpressionPopConfig goodImpressionPopConfig, Callback callback) {
        this.roomId = roomId;
        this.userId = userId;
        this.goodImpressionPopConfig = goodImpressionPopConfig;
        this.callback = callback;
    }

    @Override
    protected void onConfirmClick() {
        // The null check lets a dialog shown without setData still take the click without
        // throwing.
        if (callback != null) callback.onConfirm();
    }
}
