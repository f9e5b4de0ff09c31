/*
 * Lists the user's friends and sends the prop to the one tapped. onViewCreated binds the title
 * from the prop, builds a one-column row adapter, attaches the presenter and asks for the friend
 * list. The presenter answers through showInvitationPeople and, after a tap, through
 * onPresentPropSuccess or showPresentError. toUserId links the tap to the success callback, and
 * the presenter stays attached only from onViewCreated to onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.InvitationContract;
import com.meldatra.tmyl.presenter.InvitationPresenter;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Presents the prop under "propDetail" to a friend: the friends who may be sent a prop are listed
 * through InvitationPresenter; a picked friend is sent the prop (prop/v1/presentProp), and the
 * success dialog tells what was sent to whom.
 */
public class SendPropsDialog extends PlainListDialog implements InvitationContract.View {
    private final InvitationPresenter presenter = new InvitationPresenter();
    private PlainRowAdapter<SimpleInfoResponse> friends;
    /**
     * Set on each tap just before the request goes out; onPresentPropSuccess reads it to name the
     * receiver, so it holds the most recently tapped friend.
     */
    private String toUserId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog must be created with a "propDetail" argument; detail feeds the title now and
        // the prop id on every later tap.
        PropDetailResponse detail = (PropDetailResponse) getArguments().getSerializable("propDetail");
        PlainViews.bind(view, getString(R.string.send_props_title, detail.getName()), null, null, v -> dismiss(), v -> dismiss());
        friends = rows(people -> new CharSequence[]{people.getNickname()});
        friends.setOnItemClickListener((a, v, position) -> {
            toUserId = friends.getItem(position).getUserId();
            presenter.presentProp2(new PresentPropRequest(detail.getPid(), toUserId));
        });
        presenter.attachView(this);
        // true asks for a fresh load; the list arrives in showInvitationPeople.
        presenter.loadInvitationPeople(true, InvitationPeopleType.FRIEND);
    }

    @Override
    public void onPresentPropSuccess(PropInfoResponse propInfoResponse) {
        // Taken before dismissing so the success dialog still has the Activity once this fragment
        // is removed.
        Activity activity = getActivity();
        dismissAllowingStateLoss();
        DialogHolder.getDialog().showBuyOrSendPropsSuccessDialog(activity, false, propInfoResponse.getTipContent(), toUserId);
    }

    @Override
    public void showInvitationError(String message) {
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void showInvitationLoading() {
    }

    @Override
    public void showInvitationPeople(InvitationPeopleListResponse response, boolean refresh) {
        // Replaces the rows with this response's list; refresh is not read, so each reply shows
        // only its own page.
        friends.setList(response.getList());
    }

    @Override
    public void showPresentError(String message) {
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void showPresentLoading() {
    }

    @Override
    public void onDestroyView() {
        // Detached before super so later presenter replies no longer reach a dialog whose view is
        // gone.
        presenter.detachView();
        super.onDestroyView();
    }
}
