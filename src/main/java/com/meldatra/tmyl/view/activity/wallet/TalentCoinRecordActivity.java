/*
 * Lists the user's talent coin records in the shared record list. initData sends a new
 * TalentCoinRecordRequest with true for the first load, and each response goes to listRecords.
 * Error messages replace the status text, while the empty callback changes nothing.
 */
package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.TalentCoinRecordContract;
import com.meldatra.tmyl.presenter.TalentCoinRecordPresenterImpl;

/**
 * The talent coin records (userCenter/v1/talentCoinRecord), loaded through TalentCoinRecordPresenterImpl.
 */
public class TalentCoinRecordActivity extends RecordListActivity<TalentCoinRecordPresenterImpl> implements TalentCoinRecordContract.View2 {

    @Override
    protected TalentCoinRecordPresenterImpl createPresenter() {
        return new TalentCoinRecordPresenterImpl();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_talent_coin_record;
    }

    @Override
    public void initData() {
        // A freshly constructed request each time, so the first load carries only what a new
        // request object holds.
        presenter.loadRecords(new TalentCoinRecordRequest(), true);
    }

    @Override
    public void showRecords(TalentCoinRecordResponse response, boolean isLoadMore) {
        listRecords(response, isLoadMore);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError(String message) {
        showStatus(message);
    }
}
