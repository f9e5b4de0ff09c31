/*
 * addActions builds one action per switchable mode plus a cancel action; the current mode comes
 * from RoomManager's room info, which must already be loaded.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.widget.dialog.base.RoomActionsDialog;

/**
 * The modes the current room can switch to (those of its own type, video or voice); a tap asks
 * the server to change the mode, and the room reloads in it.
 */
public class SwitchRoomModeDialog extends RoomActionsDialog {

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.room_switch_mode);
    }

    @Override
    protected void addActions() {
        RoomMode current = RoomManager.getInstance().getRoomInfo2().getMode();
        for (RoomMode mode : RoomMode.values()) {
            // Keeps the modes of the current mode's type except the current one, so with three
            // voice modes a voice room lists the other two.
            if (mode != current && mode.getType() == current.getType()) {
                // The label is the enum's name; errors are toasted through toastErrors.
                addAction(mode.name(), () -> RoomManager.getInstance().changeMode(null, mode, toastErrors()));
            }
        }
        addAction(getString(R.string.cancel), () -> { });
    }
}
