/*
 * Builds the room settings menu on top of RoomActionsDialog. addActions registers one label and
 * action pair per entry. Each action opens another dialog or starts work through host, the
 * activity the base class provides.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.PhotoPickerHelper;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.widget.dialog.base.RoomActionsDialog;

/**
 * The settings of the current room for its owner or a manager: edit the notice, switch the mode,
 * see the mic applications and clear the screen.
 */
public class RoomSettingsDialog extends RoomActionsDialog {

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.room_settings);
    }

    @Override
    protected void addActions() {
        addAction(getString(R.string.room_edit_notice), () -> DialogHolder.getDialog().showEditRoomNoticeDialog(host));
        addAction(getString(R.string.room_switch_mode), () -> DialogHolder.getDialog().showSwitchRoomModeDialog(host.getSupportFragmentManager()));
        // Passes the current user's own gender and a false flag to the applicant list dialog.
        addAction(getString(R.string.room_mic_applies), () -> DialogHolder.getDialog().showRoomOnWheatApplyDialog(host.getSupportFragmentManager(),
                UserSession.getInstance().getUserInfo().getGender(), false));
        // The photo pick is started from host with the PICK_COVER code; this dialog does nothing
        // with the chosen photo.
        addAction(getString(R.string.room_change_cover), () -> PhotoPickerHelper.pickPhotos(host, LiveRoomActivity.PICK_COVER));
        addAction(getString(R.string.link_assistant_title), () -> DialogHolder.getDialog().showLinkAssistantDialog(host.getSupportFragmentManager(),
                RoomManager.getInstance().getRoomInfo2().getId()));
        // Errors from clearing the screen are toasted through the base class's toastErrors
        // callback.
        addAction(getString(R.string.room_clear_screen), () -> RoomManager.getInstance().clearScreen(null, toastErrors()));
    }
}
