/*
 * Lists the gifts the user has received in the shared record list. initData loads them once
 * through the presenter with no paging arguments, and an error message goes to the status text.
 */
package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.contract.MyGiftsContract;
import com.meldatra.tmyl.presenter.MyGiftsPresenter;

/**
 * The gifts the user has received (userCenter/v1/myGifts), loaded through MyGiftsPresenter.
 */
public class MyGiftsActivity extends RecordListActivity<MyGiftsPresenter> implements MyGiftsContract.View2 {

    @Override
    protected MyGiftsPresenter createPresenter() {
        return new MyGiftsPresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_my_gifts;
    }

    @Override
    public void initData() {
        presenter.loadMyGifts();
    }

    @Override
    public void showMyGifts(MyGiftsResponse response) {
        // Always passed as a refresh, so each response replaces the whole list rather than adding
        // to it.
        listRecords(response, true);
    }

    @Override
    public void showGiftsEmpty() {
    }

    @Override
    public void onGiftsError(String errMsg) {
        showStatus(errMsg);
    }
}
