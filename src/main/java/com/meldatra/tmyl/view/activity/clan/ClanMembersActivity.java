/*
 * Lists the members of one chat tribe and lets the user join or leave it from the header line. The
 * tribe id and the starting joined flag come from the intent that start builds. A header click
 * sends a request for the opposite of the current flag. updateMemberStatus, called back by the
 * presenter, then flips the flag and the header, tells other screens through a ChatTribeStateEvent
 * and reloads the member list.
 */
package com.meldatra.tmyl.view.activity.clan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.bean.rxbus.ChatTribeStateEvent;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.contract.ClanMemberContract;
import com.meldatra.tmyl.presenter.ClanMembersPresenter;
import com.meldatra.tmyl.view.activity.LineListActivity;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The members of the chat tribe under "clanId"; the line above them joins the tribe, or leaves it
 * once joined ("joined" says whether the user was in it when the screen opened).
 */
public class ClanMembersActivity extends LineListActivity<ClanMembersPresenter, SimpleInfoResponse> implements ClanMemberContract.View2 {
    private TextView join;
    private String clanId;
    /**
     * Current membership. It starts from the intent and is overwritten by every
     * updateMemberStatus, so the next header click always asks for the opposite state.
     */
    private boolean joined;

    public static void start(Context context, String clanId, boolean joined) {
        context.startActivity(new Intent(context, ClanMembersActivity.class).putExtra("clanId", clanId).putExtra("joined", joined));
    }

    @Override
    protected ClanMembersPresenter createPresenter() {
        return new ClanMembersPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_clan_members);
        clanId = getIntent().getStringExtra("clanId");
        joined = getIntent().getBooleanExtra("joined", false);
        join = findViewById(R.id.line_list_header);
        join.setText(joined ? R.string.clan_leave : R.string.clan_join);
        // Position 0 is passed because this screen has no row for the tribe. The flag !joined is
        // read at click time, so it follows the latest updateMemberStatus.
        join.setOnClickListener(v -> presenter.joinClan(0, new ClansOpsRequest(clanId, !joined)));
        showLines(new LineAdapter.Lines<SimpleInfoResponse>() {
            @Override
            public CharSequence title(SimpleInfoResponse item) {
                return item.getNickname();
            }

            @Override
            public CharSequence detail(SimpleInfoResponse item) {
                return item.getUserId();
            }
        });
    }

    @Override
    public void initData() {
        // A refresh load of the tribe's members. updateMemberStatus repeats the same call after a
        // change, so the list shows who is in the tribe now.
        presenter.loadMembers(null, clanId, true);
    }

    @Override
    public void updateMemberStatus(int position, boolean isAdded) {
        joined = isAdded;
        join.setText(isAdded ? R.string.clan_leave : R.string.clan_join);
        // ClansActivity listens for this event to bring its row and its list of the user's tribes
        // into line.
        EventBus.post(new ChatTribeStateEvent(clanId, isAdded));
        presenter.loadMembers(null, clanId, true);
    }

    /** The second argument is the presenter's refresh flag. */
    @Override
    public void showClanMembers(ClanMemberResponse data, boolean isLoadMore) {
        // A null response is passed on as a null page for showPage to handle.
        showPage(data == null ? null : data.getList(), isLoadMore);
    }

    @Override
    public void showMembersError(String message) {
        showError(message);
    }
}
