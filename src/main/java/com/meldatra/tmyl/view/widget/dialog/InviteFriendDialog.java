/*
 * Opens with the title and buttons, then asks InviteFriendHomePresenter to load the invite data
 * and rebinds the same root as results arrive. Confirm closes the dialog and starts
 * InviteFriendActivity. The root is cleared when the view is destroyed, which makes late results
 * do nothing.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.meldatra.tmyl.contract.InviteFriendHomeContract;
import com.meldatra.tmyl.presenter.InviteFriendHomePresenter;
import com.meldatra.tmyl.view.activity.invite.InviteFriendActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The invite friend dialog: the user's invite code, the award earned and the rules, loaded
 * through InviteFriendHomePresenter; the confirm button opens the invitation data.
 */
public class InviteFriendDialog extends PlainBottomDialog implements InviteFriendHomeContract.View2 {
    private final InviteFriendHomePresenter presenter = new InviteFriendHomePresenter();
    /**
     * Kept so that presenter callbacks can rebind the view created in onViewCreated; it is null
     * before that and after onDestroyView.
     */
    private View root;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        // The first bind passes no text lines, so only the title and buttons show while loading.
        bind();
        // Attached before the load starts, so the presenter has a view to report to.
        presenter.attachView(this);
        presenter.loadInviteFriendHome();
    }

    /**
     * Every state goes through this method, rebinding the whole layout with the given lines:
     * empty, loaded or error.
     */
    private void bind(CharSequence... texts) {
        PlainViews.bind(root, getString(R.string.screen_invite_friend), getString(R.string.invite_data), null, v -> {
            dismiss();
            startActivity(new Intent(getContext(), InviteFriendActivity.class));
        }, v -> dismiss(), texts);
    }

    @Override
    public void showInviteFriendHome(InviteFriendHomeResponse response) {
        // A response produces three lines: the invite code, the total award and the rule text.
        if (response != null && root != null) {
            bind(getString(R.string.invite_code, response.getInviteCode()), getString(R.string.invite_award, response.getTotalAward()),
                    response.getRule());
        }
    }

    @Override
    public void showInviteFriendHomeLoading() {
    }

    @Override
    public void showInviteFriendHomeError(String e) {
        if (root != null) {
            // On error, the message becomes the only text line.
            bind(e);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        root = null;
        super.onDestroyView();
    }
}
