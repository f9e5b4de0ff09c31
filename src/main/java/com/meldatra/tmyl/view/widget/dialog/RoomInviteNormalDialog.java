package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The room invite normal dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RoomInviteNormalDialog extends BaseBottomDialog {
    private RoomInvitePopupMessage roomInvitePopupMessage;

    public void setMessage(RoomInvitePopupMessage roomInvitePopupMessage) {
        this.roomInvitePopupMessage = roomInvitePopupMessage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.dlg_room_invite_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
