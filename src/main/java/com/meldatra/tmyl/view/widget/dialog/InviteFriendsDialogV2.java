package com.meldatra.tmyl.view.widget.dialog;

/**
 * The V2 UI's invite friends dialog: the same dialog, sharing the invitation to the app.
 */
public class InviteFriendsDialogV2 extends InviteFriendsDialog {
}
