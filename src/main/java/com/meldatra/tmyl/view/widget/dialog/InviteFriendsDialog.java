package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.InviteScenes;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The invite friends dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class InviteFriendsDialog extends PlainBottomDialog {
    private InviteScenes inviteScenes;

    public void setInviteScenes(InviteScenes inviteScenes) {
        this.inviteScenes = inviteScenes;
    }
}
