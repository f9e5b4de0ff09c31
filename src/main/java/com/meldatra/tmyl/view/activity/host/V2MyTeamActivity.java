package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.contract.HostTeamContract;
import com.meldatra.tmyl.presenter.HostTeamPresenter;

/**
 * The host's team, loaded through HostTeamPresenter.
 */
public class V2MyTeamActivity extends BaseActivity<HostTeamPresenter> implements HostTeamContract.View2 {
    TextView screenStatus;

    @Override
    protected HostTeamPresenter createPresenter() {
        return new HostTeamPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_team);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadMyTeam();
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
        screenStatus.setText(null);
    }

    @Override
    public void onHostTeamError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
