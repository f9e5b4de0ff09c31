package com.meldatra.tmyl.view.activity.clan;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.bean.rxbus.ChatTribeStateEvent;
import com.meldatra.tmyl.bean.vo.ClansVo;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.ClansListContract;
import com.meldatra.tmyl.contract.UserClanContract;
import com.meldatra.tmyl.presenter.ClansPresenterImpl;
import com.meldatra.tmyl.presenter.UserClanPresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The chat tribes: the ones the user is in above the list of all. A row's second line joins or
 * leaves the tribe; the row opens the tribe's members.
 */
public class ClansActivity extends BaseActivity<ClansPresenterImpl> implements ClansListContract.View2, UserClanContract.View2 {
    private final UserClanPresenter userClanPresenter = new UserClanPresenter();
    private TextView screenStatus;
    private TextView header;
    private LineAdapter<ClansVo> adapter;

    @Override
    protected ClansPresenterImpl createPresenter() {
        return new ClansPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_clans);
        userClanPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        header = findViewById(R.id.line_list_header);
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<ClansVo>() {
            @Override
            public CharSequence title(ClansVo item) {
                return getString(R.string.clan_name, item.getName(), item.getMemberCount());
            }

            @Override
            public CharSequence detail(ClansVo item) {
                return getString(item.isJoin() ? R.string.clan_leave : R.string.clan_join);
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> ClanMembersActivity.start(this, adapter.getItem(position).getId()));
        adapter.addChildClickViewIds(R.id.item_line_detail);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ClansVo clan = adapter.getItem(position);
            presenter.joinClan(position, new ClansOpsRequest(clan.getId(), !clan.isJoin()));
        });
    }

    @Override
    public void initData() {
        userClanPresenter.loadUserClan(UserSession.getInstance().getUserInfo().getId());
        presenter.loadClans(true);
    }

    @Override
    public void updateClanStatus(int position, boolean isJoin) {
        ClansVo clan = adapter.getItem(position);
        clan.setJoin(isJoin);
        adapter.notifyItemChanged(position);
        EventBus.post(new ChatTribeStateEvent(clan.getId(), isJoin));
        userClanPresenter.loadUserClan(UserSession.getInstance().getUserInfo().getId());
    }

    /** The second argument is the presenter's refresh flag. */
    @Override
    public void showClansList(ClansListResponse data, boolean isLoadMore) {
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
    public void showUserClan(UserClanResponse response) {
        StringBuilder names = new StringBuilder();
        if (response != null && response.getList() != null) {
            for (ClansVo clan : response.getList()) {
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
        header.setText(errMsg);
    }

    @Override
    protected void realOnDestroy() {
        userClanPresenter.detachView();
    }
}
