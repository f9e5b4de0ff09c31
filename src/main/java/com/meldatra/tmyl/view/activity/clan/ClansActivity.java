/*
 * Shows every chat tribe in a paged list, with the names of the user's own tribes in the header,
 * and keeps both in step when membership changes. Two presenters work together: the main one pages
 * through all tribes and handles join and leave, while userClanPresenter loads the user's tribes
 * for the header. A change made on a row is applied to that row, broadcast as a
 * ChatTribeStateEvent and followed by a reload of the header. The same event coming from the
 * members screen updates the matching row.
 */
package com.meldatra.tmyl.view.activity.clan;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.bean.rxbus.ChatTribeStateEvent;
import com.meldatra.tmyl.bean.vo.ClansVo;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.ClansListContract;
import com.meldatra.tmyl.contract.UserClanContract;
import com.meldatra.tmyl.presenter.ClansPresenterImpl;
import com.meldatra.tmyl.presenter.UserClanPresenter;
import com.meldatra.tmyl.view.activity.LineListActivity;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The chat tribes: the ones the user is in above the list of all. A row's second line joins or
 * leaves the tribe; the row opens the tribe's members.
 */
public class ClansActivity extends LineListActivity<ClansPresenterImpl, ClansVo> implements ClansListContract.View2, UserClanContract.View2 {
    /**
     * A second presenter outside the base class's own presenter, so it is attached in initView and
     * detached in realOnDestroy by hand.
     */
    private final UserClanPresenter userClanPresenter = new UserClanPresenter();
    private TextView header;

    @Override
    protected ClansPresenterImpl createPresenter() {
        return new ClansPresenterImpl();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_clans);
        userClanPresenter.attachView(this);
        header = findViewById(R.id.line_list_header);
        showLines(new LineAdapter.Lines<ClansVo>() {
            @Override
            public CharSequence title(ClansVo item) {
                // The tribe's name and member count are filled into the clan_name format.
                return getString(R.string.clan_name, item.getName(), item.getMemberCount());
            }

            @Override
            public CharSequence detail(ClansVo item) {
                return getString(item.isJoin() ? R.string.clan_leave : R.string.clan_join);
            }
        });
        // The members screen receives the row's current join state, which it uses to label its
        // join header.
        adapter.setOnItemClickListener((a, view, position) -> ClanMembersActivity.start(this, adapter.getItem(position).getId(), adapter.getItem(position).isJoin()));
        // Only the detail line is a child click target. Tapping it joins or leaves, while tapping
        // the rest of the row opens the members.
        adapter.addChildClickViewIds(R.id.item_line_detail);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ClansVo clan = adapter.getItem(position);
            // Asks for the opposite of the row's current state. The position lets updateClanStatus
            // find the same row again.
            presenter.joinClan(position, new ClansOpsRequest(clan.getId(), !clan.isJoin()));
        });
    }

    @Override
    public void initData() {
        userClanPresenter.loadUserClan(UserSession.getInstance().getUserInfo().getId());
        presenter.loadClans(true);
    }

    /** A tribe joined or left on its members screen: its row and the user's tribes follow. */
    @Override
    protected void registerEvents() {
        EventBus.subscribe(this, ChatTribeStateEvent.class, event -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Only a row whose state differs is touched. An event carrying the state the row
                // already has, such as the one updateClanStatus posts after setting the row,
                // changes nothing and triggers no extra header reload.
                if (adapter.getItem(i).getId().equals(event.getId()) && adapter.getItem(i).isJoin() != event.isJoin()) {
                    adapter.getItem(i).setJoin(event.isJoin());
                    adapter.notifyItemChanged(i);
                    userClanPresenter.loadUserClan(UserSession.getInstance().getUserInfo().getId());
                }
            }
        });
    }

    @Override
    public void updateClanStatus(int position, boolean isJoin) {
        ClansVo clan = adapter.getItem(position);
        clan.setJoin(isJoin);
        adapter.notifyItemChanged(position);
        // Other open screens can follow the change. This screen's own listener would skip the
        // event, because the row already matches.
        EventBus.post(new ChatTribeStateEvent(clan.getId(), isJoin));
        userClanPresenter.loadUserClan(UserSession.getInstance().getUserInfo().getId());
    }

    /** The second argument is the presenter's refresh flag. */
    @Override
    public void showClansList(ClansListResponse data, boolean isLoadMore) {
        showPage(data == null ? null : data.getList(), isLoadMore);
    }

    @Override
    public void showUserClan(UserClanResponse response) {
        StringBuilder names = new StringBuilder();
        if (response != null && response.getList() != null) {
            for (ClansVo clan : response.getList()) {
                // A separator goes between names but not before the first: tribes A and B give
                // A、B. With no tribes, an empty string goes into the clan_mine text.
                names.append(names.length() > 0 ? "、" : "").append(clan.getName());
            }
        }
        header.setText(getString(R.string.clan_mine, names));
    }

    @Override
    public void showClanEmpty() {
    }

    @Override
    public void onClanError(String errMsg) {
        // A failure to load the user's tribes replaces the header text with the error.
        header.setText(errMsg);
    }

    @Override
    protected void realOnDestroy() {
        EventBus.unsubscribe(this);
        userClanPresenter.detachView();
    }
}
