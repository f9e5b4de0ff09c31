/*
 * Fills the shared record-list screen with credit score pages. initData asks the presenter for the
 * first load, and each page or error it delivers goes to the base class's listRecords or
 * showStatus.
 */
package com.meldatra.tmyl.view.activity.user;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.contract.MyCreditScoreContract;
import com.meldatra.tmyl.presenter.CreditScorePresenter;
import com.meldatra.tmyl.view.activity.wallet.RecordListActivity;

/**
 * The user's credit score records, loaded through CreditScorePresenter.
 */
public class CreditScoreActivity extends RecordListActivity<CreditScorePresenter> implements MyCreditScoreContract.View2 {

    @Override
    protected CreditScorePresenter createPresenter() {
        return new CreditScorePresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_credit_score;
    }

    @Override
    public void initData() {
        presenter.loadCreditScore(true);
    }

    @Override
    public void showCreditScore(MyCreditScoreResponse data, boolean isLoadMore) {
        // isLoadMore comes straight from the presenter; listRecords decides whether the page is
        // added to the list or replaces it.
        listRecords(data, isLoadMore);
    }

    @Override
    public void showError(String errMsg) {
        showStatus(errMsg);
    }
}
