/*
 * Fills the shared record list screen with coin records. initData asks with a fresh RecordRequest
 * and the flag true, and showCoinRecords passes the answer and the flag on to listRecords. Errors
 * go to the status line through showStatus; the loading callback changes nothing.
 */
package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.contract.CoinRecordContract;
import com.meldatra.tmyl.presenter.CoinRecordPresenter;

/**
 * The coin records (userCenter/v1/coinRecord), loaded through CoinRecordPresenter.
 */
public class CoinRecordActivity extends RecordListActivity<CoinRecordPresenter> implements CoinRecordContract.View2 {

    @Override
    protected CoinRecordPresenter createPresenter() {
        return new CoinRecordPresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_coin_record;
    }

    @Override
    public void initData() {
        presenter.loadCoinRecords(new RecordRequest(), true);
    }

    @Override
    public void showCoinRecords(CoinRecordResponse response, boolean isShowLoading) {
        listRecords(response, isShowLoading);
    }

    @Override
    public void showCoinRecordLoading() {
    }

    @Override
    public void showCoinRecordError(String message) {
        showStatus(message);
    }
}
