/*
 * Fills the shared record list with boons. initData first sets a right button that loads the
 * income list, then loads the boons. showBoon and showBoonResult both replace the list through
 * listRecords with the flag true, so the list shows whichever answer came last. Errors go to the
 * status line and other messages show as toasts.
 */
package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.ExclusiveBoonContract;
import com.meldatra.tmyl.presenter.ExclusiveBoonPresenter;

/**
 * The anchor's exclusive boons (anchorCenter/v1/exclusiveBoon), through ExclusiveBoonPresenter;
 * the right button lists the income they brought instead.
 */
public class ExclusiveBoonActivity extends RecordListActivity<ExclusiveBoonPresenter> implements ExclusiveBoonContract.View2 {

    @Override
    protected ExclusiveBoonPresenter createPresenter() {
        return new ExclusiveBoonPresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_exclusive_boon;
    }

    @Override
    public void initData() {
        setRightButton(getString(R.string.exclusive_boon_income), v -> presenter.loadIncomeList());
        presenter.loadBoon();
    }

    @Override
    public void showBoon(ExclusiveBoonResponse data) {
        listRecords(data, true);
    }

    @Override
    public void showLoading() {
        // The presenter's loading uses the base dialog with the waiting text.
        showLoading(R.string.waitting);
    }

    @Override
    public void showBoonResult(ExclusiveBoonResponse data) {
        listRecords(data, true);
    }

    @Override
    public void showError(String errMsg) {
        showStatus(errMsg);
    }

    @Override
    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }
}
