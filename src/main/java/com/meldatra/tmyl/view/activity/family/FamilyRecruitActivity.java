/*
 * Lists the user's friends and lets each be invited to the user's family. Unlike the other screens
 * it has no base presenter; InvitationPeoplePresenter2 is attached and detached by hand. The
 * friend list loads in pages into one line list. Tapping a row's detail line sends an invite, and
 * a TRUE answer records the user id in a local set. The row's detail text is read from that set,
 * so the row then reads as invited.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.request.InvitationFriendJoinFamilyRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.InvitationFriendJoinContract;
import com.meldatra.tmyl.presenter.InvitationPeoplePresenter2;
import com.meldatra.tmyl.view.adapter.LineAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Family recruiting screen: the user's friends who can be invited, each invited to join the
 * user's family by tapping the row's second line.
 */
public class FamilyRecruitActivity extends BaseActivity implements InvitationFriendJoinContract.View2 {
    private final InvitationPeoplePresenter2 invitationPresenter = new InvitationPeoplePresenter2();
    /**
     * User ids invited during this screen's life. The set is not saved, so reopening the screen
     * shows every friend as invitable again.
     */
    private final Set<String> invited = new HashSet<>();
    private TextView screenStatus;
    private LineAdapter<SimpleInfoResponse> adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FamilyRecruitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_recruit);
        invitationPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<SimpleInfoResponse>() {
            @Override
            public CharSequence title(SimpleInfoResponse item) {
                return item.getNickname();
            }

            @Override
            public CharSequence detail(SimpleInfoResponse item) {
                // The detail text is worked out on every bind from the invited set, which is why a
                // redraw is enough to switch a row to "invited".
                return getString(invited.contains(item.getUserId()) ? R.string.family_invited : R.string.family_invite);
            }
        });
        // Only the detail line is registered as clickable, so tapping the nickname does nothing.
        adapter.addChildClickViewIds(R.id.item_line_detail);
        // The family id comes from the signed-in user's session, not from the intent, so the
        // invite always targets the user's own family.
        adapter.setOnItemChildClickListener((a, view, position) -> invitationPresenter.joinFamily(new InvitationFriendJoinFamilyRequest(
                UserSession.getInstance().getUserInfo().getFamilyId(), adapter.getItem(position).getUserId())));
    }

    @Override
    public void initData() {
        invitationPresenter.loadInvitationPeople(true, InvitationPeopleType.FRIEND);
    }

    /** A failed list load: the message and the server's code. */
    @Override
    public void onInvitationJoinCountChanged(String type, int response) {
        // The code is ignored; only the message is shown in the status line.
        screenStatus.setText(type);
    }

    @Override
    public void showInvitationJoinResult(InvitationFriendJoinFamilyRequest request, Boolean response) {
        // The blocking dialog from showInvitationJoinLoading is closed on both success and error
        // paths.
        hideLoading();
        // Boolean.TRUE.equals treats null and FALSE alike, so only an explicit TRUE marks the
        // friend as invited.
        if (Boolean.TRUE.equals(response)) {
            invited.add(request.getUserId());
            // A full redraw is used because the row's position is not carried with the result,
            // only the request's user id.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInvitationJoinPeopleList(boolean isRefresh, InvitationPeopleListResponse response) {
        // isRefresh true replaces the list; false appends the next page. The empty message checks
        // the combined data after the change.
        adapter.showPage(response == null ? null : response.getList(), isRefresh);
        screenStatus.setText(adapter.getData().isEmpty() ? getString(R.string.family_invite_none) : null);
    }

    @Override
    public void showInvitationJoinLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showInvitationPeopleLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showInvitationJoinError(String e) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, e);
    }

    @Override
    protected void realOnDestroy() {
        invitationPresenter.detachView();
    }
}
