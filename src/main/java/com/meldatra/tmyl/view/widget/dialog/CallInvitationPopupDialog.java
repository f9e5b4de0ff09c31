/*
 * Holds one invitation message set through setMessage. onViewCreated binds its title, button label
 * and content; the labelled action dismisses and then asks CallManager to check and start a call
 * to the sender with the chat call source.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.message.content.CallInvitationPopupMsg;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The call invitation popup: shows the invitation's title and content; its button (labelled as the
 * invitation says) starts the call to the inviting user, the other one closes it.
 */
public class CallInvitationPopupDialog extends BaseBottomDialog {
    /**
     * Must be set before the view is created, because onViewCreated dereferences it with no null
     * check.
     */
    private CallInvitationPopupMsg callInvitationPopupMsg;

    public void setMessage(CallInvitationPopupMsg callInvitationPopupMsg) {
        this.callInvitationPopupMsg = callInvitationPopupMsg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, callInvitationPopupMsg.getTitle(), callInvitationPopupMsg.getButton(), null, v -> {
            dismiss();
            // Dismissal runs first; the call check then uses the hosting activity and the sender's
            // id from the message.
            CallManager.getInstance().checkAndStartCall(getActivity(), callInvitationPopupMsg.getFromUserId(), CallSource.CHAT);
        }, v -> {
            dismiss();
        }, callInvitationPopupMsg.getContent());
    }
}
