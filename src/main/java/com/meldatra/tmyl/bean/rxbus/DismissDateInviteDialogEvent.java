package com.meldatra.tmyl.bean.rxbus;

/**
 * Asks an open date invite dialog to close.
 */
public class DismissDateInviteDialogEvent {
}
