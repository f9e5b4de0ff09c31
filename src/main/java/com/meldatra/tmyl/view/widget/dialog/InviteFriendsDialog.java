/*
 * Chooses team sharing or app invitation from the stored scene and binds the matching text in the
 * plain layout. Confirm closes the dialog and opens the share dialog on the parent fragment
 * manager.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InviteScenes;
import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Invites friends by sharing: from the anchor centre it shares the user's team, elsewhere the
 * invitation to the app; the confirm button opens the share dialog.
 */
public class InviteFriendsDialog extends PlainBottomDialog {
    private InviteScenes inviteScenes;

    public void setInviteScenes(InviteScenes inviteScenes) {
        this.inviteScenes = inviteScenes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only InviteScenes.ANCHOR_CENTER selects the team share. Any other scene, or none set,
        // selects the friend invitation.
        boolean team = inviteScenes == InviteScenes.ANCHOR_CENTER;
        PlainViews.bind(view, getString(R.string.screen_invite_friend), getString(R.string.invite_share), null, v -> {
            dismiss();
            // The same flag picks both the share entry and the text line, so they always match.
            // The share dialog is passed 0 as its last argument.
            DialogHolder.getDialog().showShareDialog(getParentFragmentManager(), team ? ShareEntry.MY_TEAM : ShareEntry.INVITE_FRIEND, 0);
        }, v -> dismiss(), getString(team ? R.string.invite_team_text : R.string.invite_friend_text));
    }
}
