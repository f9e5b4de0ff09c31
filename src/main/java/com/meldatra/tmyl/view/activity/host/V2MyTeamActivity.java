/*
 * Shows the host's team summary in the header, the team level in the title and the team members in
 * the list. initData starts three loads: the summary through the BaseActivity presenter, the
 * members through a second presenter attached in initView, and the level through a direct
 * TeamLevelModel call bound to the activity's lifecycle. The member list and its row handling come
 * from DiscipleDetailsActivity.showMembers. Summary errors go to the status text, member errors to
 * a toast, and level errors are ignored.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.bean.response.TeamMemberResponse;
import com.meldatra.tmyl.bean.response.ViolationVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.HostTeamContract;
import com.meldatra.tmyl.contract.TeamMemberContract;
import com.meldatra.tmyl.presenter.HostTeamPresenter;
import com.meldatra.tmyl.presenter.TeamMembersPresenter;
import com.meldatra.tmyl.remote.TeamLevelModel;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The host's team, loaded through HostTeamPresenter, its level (TeamLevelModel, in the title) and
 * its members (TeamMembersPresenter); a member's row opens that disciple's details.
 */
public class V2MyTeamActivity extends BaseActivity<HostTeamPresenter> implements HostTeamContract.View2, TeamMemberContract.View2 {
    /**
     * BaseActivity does not manage this presenter, so it is attached in initView and detached in
     * realOnDestroy.
     */
    private final TeamMembersPresenter membersPresenter = new TeamMembersPresenter();
    TextView screenStatus;
    private TextView header;
    private LineAdapter<ViolationVO> adapter;

    @Override
    protected HostTeamPresenter createPresenter() {
        return new HostTeamPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_team);
        membersPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        header = findViewById(R.id.line_list_header);
        // The adapter holds ViolationVO rows, which showTeamMembers later feeds it.
        adapter = DiscipleDetailsActivity.showMembers(findViewById(R.id.line_list));
    }

    @Override
    public void initData() {
        presenter.loadMyTeam();
        // The members load runs alongside the summary, and neither waits for the other.
        membersPresenter.loadTeamMembers(true);
        new TeamLevelModel().getTeamLevel()
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<TeamLevelResponse>() {
                    @Override
                    public void onSuccess(TeamLevelResponse data) {
                        // The title changes only when a level name arrives. Otherwise the
                        // screen_my_team title set in initView stays.
                        if (data != null && data.getLevelName() != null) {
                            setTitleText(getString(R.string.team_level_title, data.getLevelName()));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Called as the load starts.
     */
    @Override
    public void showHostTeamEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showHostTeam(HostTeamResponse response) {
        // Clears the loading text even when the response is null.
        screenStatus.setText(null);
        if (response != null) {
            // A null income becomes an empty string so that the summary does not show "null".
            header.setText(getString(R.string.team_summary, response.getTeamName(), response.getMemberCount(),
                    response.getIncome() == null ? "" : response.getIncome()));
        }
    }

    @Override
    public void onHostTeamError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void showTeamMembers(TeamMemberResponse response) {
        // Replaces all rows with this reply's list rather than appending to it.
        adapter.setList(response.getList());
    }

    @Override
    public void showTeamEmpty() {
        // Clears rows left from an earlier load when the team has no members.
        adapter.setList(null);
    }

    @Override
    public void onTeamError(String errMsg) {
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    protected void realOnDestroy() {
        // Only the members presenter is detached here, since it is the one attached in initView.
        membersPresenter.detachView();
    }
}
