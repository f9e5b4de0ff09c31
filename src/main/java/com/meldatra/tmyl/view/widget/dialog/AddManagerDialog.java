/*
 * Shows a text field for a user id. On confirm it asks RoomManager to apply
 * RoomManagementDialog.CMD_ADD for that id, wrapped in RoomManagementDialog.reloadOnSuccess. That
 * success handler closes the dialog first and then notifies the optional Callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Makes the user whose id is typed a manager of the current room; on success it closes and calls
 * back the caller.
 */
public class AddManagerDialog extends PlainListDialog {
    /**
     * Optional and set through setCallback; when it is null, nobody is told about a successful
     * add.
     */
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText userId = view.findViewById(R.id.plain_input);
        userId.setVisibility(View.VISIBLE);
        userId.setHint(R.string.manager_id_hint);
        PlainViews.bind(view, getString(R.string.manager_add), null, null, v -> {
            // Empty input sends nothing and leaves the dialog open for typing.
            if (TextUtils.isEmpty(userId.getText())) return;
            RoomManager.getInstance().setRoomManager(this, userId.getText().toString(), RoomManagementDialog.CMD_ADD, RoomManagementDialog.reloadOnSuccess(() -> {
                // dismissAllowingStateLoss is used because the server reply can arrive after the
                // host has saved its state.
                dismissAllowingStateLoss();
                if (callback != null) callback.onConfirm();
            }));
        }, v -> dismiss());
    }
}
