/*
 * A PlainBottomDialog showing the money tag of the current user's wallet from UserSession. Confirm
 * dismisses and then starts WithdrawActivity; cancel only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.wallet.WithdrawActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Tells a woman what her messages earned her that she can withdraw (the user's wallet's
 * withdrawable text); its confirm button opens the withdrawal, cancel closes it.
 */
public class MsgUIWithdrawDialog extends PlainBottomDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user info and its wallet are read while the view is built, so a session with user
        // info and a wallet is expected at that point.
        PlainViews.bind(view, getString(R.string.screen_withdraw), getString(R.string.msg_withdraw_go), null, v -> {
            dismiss();
            startActivity(new Intent(getContext(), WithdrawActivity.class));
        }, v -> dismiss(), UserSession.getInstance().getUserInfo().getWallet().getMoneyTag());
    }
}
