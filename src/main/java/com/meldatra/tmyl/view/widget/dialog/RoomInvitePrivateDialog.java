package com.meldatra.tmyl.view.widget.dialog;

/**
 * An invite into a locked (private) room: shown and accepted as the normal room invite.
 */
public class RoomInvitePrivateDialog extends RoomInviteNormalDialog {
}
