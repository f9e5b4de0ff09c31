package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.contract.MyCreditScoreContract;
import com.meldatra.tmyl.presenter.CreditScorePresenter;

/**
 * The user's credit score records, loaded through CreditScorePresenter.
 */
public class CreditScoreActivity extends BaseActivity<CreditScorePresenter> implements MyCreditScoreContract.View2 {
    TextView screenStatus;

    @Override
    protected CreditScorePresenter createPresenter() {
        return new CreditScorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_credit_score);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadCreditScore(true);
    }

    @Override
    public void showCreditScore(MyCreditScoreResponse data, boolean isLoadMore) {
        screenStatus.setText(null);
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
