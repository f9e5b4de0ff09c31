/*
 * Bottom dialog on the plain layout that asks before leaving a room. The title is room_exit_title
 * and the body is the name from setData. Confirm dismisses and then calls back; cancel only
 * dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The exit room dialog: asks before leaving the room of the named host; confirming calls back the
 * caller, which leaves.
 */
public class ExitRoomDialog extends BaseBottomDialog {
    private int type;
    private String userId;
    private String avatar;
    private String name;
    private String roomId;
    private boolean isPrivateReservation;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    /**
     * Call this before the view is created, since onViewCreated reads name and callback. callback
     * may be null.
     */
    public void setData(int type, String userId, String avatar, String name, String roomId, boolean isPrivateReservation, Callback callback) {
        this.type = type;
        this.userId = userId;
        this.avatar = avatar;
        this.name = name;
        this.roomId = roomId;
        this.isPrivateReservation = isPrivateReservation;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.room_exit_title), null, null, v -> {
            dismiss();
            // The dialog closes first, so the callback runs after dismissal has already been asked
            // for.
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        }, name);
    }
}
