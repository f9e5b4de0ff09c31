/*
 * Fills the shared record list screen with the gift wall. initData asks with a fresh
 * GiftWallRequest and the flag true, showGiftWall passes the answer and the flag to listRecords,
 * and errors go to the status line through showStatus.
 */
package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.meldatra.tmyl.bean.response.GiftWallResponse;
import com.meldatra.tmyl.contract.GiftWallContract;
import com.meldatra.tmyl.presenter.GiftWallPresenter;

/**
 * The gift wall (gift/v1/getGiftWall), loaded through GiftWallPresenter.
 */
public class GiftWallActivity extends RecordListActivity<GiftWallPresenter> implements GiftWallContract.View2 {

    @Override
    protected GiftWallPresenter createPresenter() {
        return new GiftWallPresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_gift_wall;
    }

    @Override
    public void initData() {
        presenter.loadGiftWall(new GiftWallRequest(), true);
    }

    @Override
    public void showGiftWall(GiftWallResponse response, boolean isFlag) {
        listRecords(response, isFlag);
    }

    @Override
    public void showGiftWallLoading() {
    }

    @Override
    public void showGiftWallError(String message) {
        showStatus(message);
    }
}
