/*
 * Lists the user's recharge records in the shared record list. initData asks for a first load with
 * true, and each response goes to listRecords with the presenter's refresh flag. Error messages
 * replace the status text.
 */
package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.presenter.RechargeRecordPresenter;

/**
 * The recharge records (userCenter/v1/rechargeRecord), loaded through RechargeRecordPresenter.
 */
public class RechargeRecordActivity extends RecordListActivity<RechargeRecordPresenter> implements RechargeRecordContract.View {

    @Override
    protected RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_recharge_record;
    }

    @Override
    public void initData() {
        presenter.loadRecharges(true);
    }

    @Override
    public void showRecharges(RechargeRecordResponse response, boolean refresh) {
        // refresh true replaces the list with this page; false appends the page after the rows
        // already shown.
        listRecords(response, refresh);
    }

    @Override
    public void showRechargeLoading() {
    }

    @Override
    public void showRechargeError(String message) {
        showStatus(message);
    }
}
