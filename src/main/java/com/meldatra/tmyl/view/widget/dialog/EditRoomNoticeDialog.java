/*
 * Bottom dialog that fills its input with the notice from RoomManager's current room info and, on
 * save, passes the trimmed text to RoomManager.editRoomNotice. On success the dialog closes; on
 * failure it stays open and the message is shown as a toast.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;

/**
 * Edits the current room's notice: it starts from the notice the room has, and saving sends the
 * typed text (room/v1/editRoomNotice).
 */
public class EditRoomNoticeDialog extends BaseBottomDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_room_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText input = view.findViewById(R.id.edit_room_notice_input);
        // RoomManager must already hold room info. The notice is read only once, when the view is
        // created.
        input.setText(RoomManager.getInstance().getRoomInfo2().getRoomNotice());
        view.findViewById(R.id.edit_room_notice_save).setOnClickListener(v ->
                RoomManager.getInstance().editRoomNotice(input.getText().toString().trim(), new AbstractRequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Allowing state loss lets the dialog close even when the reply arrives
                        // after the host has saved its state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(String message) {
                        DialogHolder.getToaster().showToast(view.getContext(), message);
                    }
                }));
    }
}
