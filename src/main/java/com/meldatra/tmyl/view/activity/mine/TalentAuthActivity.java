package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.contract.IntegerValueContract;
import com.meldatra.tmyl.presenter.VerifyProgressPresenter;

/**
 * Talent verification screen, opened from the mine page: shows how far the user's verification
 * has come, as VerifyProgressPresenter loads it.
 */
public class TalentAuthActivity extends BaseActivity<VerifyProgressPresenter> implements IntegerValueContract.View2 {
    TextView screenStatus;

    @Override
    protected VerifyProgressPresenter createPresenter() {
        return new VerifyProgressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_talent_auth);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadVerifyProgress();
    }

    @Override
    public void showCount(Integer data) {
        screenStatus.setText(getString(R.string.talent_auth_progress, data == null ? 0 : data));
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
