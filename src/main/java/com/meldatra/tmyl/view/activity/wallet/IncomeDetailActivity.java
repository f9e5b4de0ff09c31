/*
 * Shows the user's income records in the shared record list. initData asks the presenter for a
 * first load with both leading arguments null. Each response it returns goes to listRecords, and
 * an error message replaces the status text.
 */
package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.contract.RecordDetailContract;
import com.meldatra.tmyl.presenter.IncomeDetailPresenterImpl;

/**
 * The income records (userWallet/v1/incomeDetail), loaded through IncomeDetailPresenterImpl.
 */
public class IncomeDetailActivity extends RecordListActivity<IncomeDetailPresenterImpl> implements RecordDetailContract.View2 {

    @Override
    protected IncomeDetailPresenterImpl createPresenter() {
        return new IncomeDetailPresenterImpl();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_income_detail;
    }

    @Override
    public void initData() {
        presenter.loadIncomeDetail(null, null, true);
    }

    @Override
    public void showRecordDetail(RecordDetailResponse response, boolean isLoadMore) {
        // isLoadMore is handed on unchanged as the refresh argument of listRecords.
        listRecords(response, isLoadMore);
    }

    @Override
    public void showError(String message) {
        showStatus(message);
    }
}
