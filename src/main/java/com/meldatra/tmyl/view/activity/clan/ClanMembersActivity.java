package com.meldatra.tmyl.view.activity.clan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.bean.rxbus.ChatTribeStateEvent;
import com.meldatra.tmyl.bean.vo.PeopleVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.ClanMemberContract;
import com.meldatra.tmyl.presenter.ClanMembersPresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The members of the chat tribe under "clanId"; the line above them joins the tribe, or leaves it
 * once joined.
 */
public class ClanMembersActivity extends BaseActivity<ClanMembersPresenter> implements ClanMemberContract.View2 {
    private TextView screenStatus;
    private TextView join;
    private LineAdapter<PeopleVO> adapter;
    private String clanId;
    private boolean joined;

    public static void start(Context context, String clanId) {
        context.startActivity(new Intent(context, ClanMembersActivity.class).putExtra("clanId", clanId));
    }

    @Override
    protected ClanMembersPresenter createPresenter() {
        return new ClanMembersPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_clan_members);
        clanId = getIntent().getStringExtra("clanId");
        screenStatus = findViewById(R.id.screen_status);
        join = findViewById(R.id.line_list_header);
        join.setText(R.string.clan_join);
        join.setOnClickListener(v -> presenter.joinClan(0, new ClansOpsRequest(clanId, !joined)));
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<PeopleVO>() {
            @Override
            public CharSequence title(PeopleVO item) {
                return item.getNickname();
            }

            @Override
            public CharSequence detail(PeopleVO item) {
                return item.getUserId();
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadMembers(null, clanId, true);
    }

    @Override
    public void updateMemberStatus(int position, boolean isAdded) {
        joined = isAdded;
        join.setText(isAdded ? R.string.clan_leave : R.string.clan_join);
        EventBus.post(new ChatTribeStateEvent(clanId, isAdded));
        presenter.loadMembers(null, clanId, true);
    }

    /** The second argument is the presenter's refresh flag. */
    @Override
    public void showClanMembers(ClanMemberResponse data, boolean isLoadMore) {
        screenStatus.setText(null);
        adapter.showPage(data == null ? null : data.getList(), isLoadMore);
    }

    @Override
    public void showEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }

    @Override
    public void showMembersError(String message) {
        showError(message);
    }
}
