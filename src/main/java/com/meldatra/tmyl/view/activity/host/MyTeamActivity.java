/*
 * Shows the user's team summary in the header and the team's members, page by page, below it.
 * initData starts two separate loads. A direct MyTeamModel call, composed with
 * LifecycleTransformer.bindLifecycle, fills the header or puts its error message there. Meanwhile
 * the presenter loads the members through the callbacks below. Member rows come from
 * DiscipleDetailsActivity.showMembers, so tapping one opens that member's details.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.meldatra.tmyl.bean.response.MyTeamResponse;
import com.meldatra.tmyl.bean.response.ViolationVO;
import com.meldatra.tmyl.contract.MyTeamMemberContract;
import com.meldatra.tmyl.presenter.MyTeamMemberPresenter;
import com.meldatra.tmyl.remote.MyTeamModel;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The host level's team: the team (MyTeamModel) above its members (MyTeamMemberPresenter); a
 * member's row opens that disciple's details.
 */
public class MyTeamActivity extends BaseActivity<MyTeamMemberPresenter> implements MyTeamMemberContract.View2 {
    private TextView screenStatus;
    private TextView header;
    private LineAdapter<ViolationVO> adapter;

    @Override
    protected MyTeamMemberPresenter createPresenter() {
        return new MyTeamMemberPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_team);
        screenStatus = findViewById(R.id.screen_status);
        header = findViewById(R.id.line_list_header);
        // The shared helper supplies both the row layout and the click that opens a member's
        // details, so this screen sets no listener of its own.
        adapter = DiscipleDetailsActivity.showMembers(findViewById(R.id.line_list));
    }

    @Override
    public void initData() {
        // This call goes around the presenter, and its result only ever touches the header.
        new MyTeamModel().getMyTeam()
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<MyTeamResponse>() {
                    @Override
                    public void onSuccess(MyTeamResponse data) {
                        // A null team leaves the header as it was, and a null income is shown as
                        // an empty string.
                        if (data != null) {
                            header.setText(getString(R.string.team_summary, data.getTeamName(), data.getMemberCount(),
                                    data.getIncome() == null ? "" : data.getIncome()));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Team errors go to the header rather than the status line, so a team
                        // error and a member error never overwrite each other.
                        header.setText(e.getErrorMessage());
                    }
                });
        // Runs alongside the team request, and neither load waits for the other.
        presenter.loadTeamMembers(true);
    }

    @Override
    public void showMyTeamMembers(MyTeamMemberResponse response, boolean isRefresh) {
        // The status is cleared before paging; a null response reaches showPage as a null list,
        // with isRefresh passed through unchanged.
        screenStatus.setText(null);
        adapter.showPage(response == null ? null : response.getList(), isRefresh);
    }

    /** Called as the load starts. */
    @Override
    public void showMyTeamEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onMyTeamError(String errMsg) {
        // Member errors replace the loading text in the status line, while the rows already shown
        // stay.
        screenStatus.setText(errMsg);
    }
}
