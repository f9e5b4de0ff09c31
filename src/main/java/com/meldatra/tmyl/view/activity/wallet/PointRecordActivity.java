package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.contract.PointRecordContract;
import com.meldatra.tmyl.presenter.PointRecordPresenter;

/**
 * The point records (userCenter/v1/pointRecord), loaded through PointRecordPresenter.
 */
public class PointRecordActivity extends RecordListActivity<PointRecordPresenter> implements PointRecordContract.View2 {

    @Override
    protected PointRecordPresenter createPresenter() {
        return new PointRecordPresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_point_record;
    }

    @Override
    public void initData() {
        presenter.loadPointRecords(true);
    }

    @Override
    public void showPointRecords(PointRecordResponse response, boolean isShowLoading) {
        listRecords(response, isShowLoading);
    }

    @Override
    public void showPointRecordLoading() {
    }

    @Override
    public void showPointRecordError(String message) {
        showStatus(message);
    }
}
