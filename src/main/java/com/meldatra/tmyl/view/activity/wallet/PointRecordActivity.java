/*
 * Lists the user's point records and shows the point total in the title. It runs two presenters
 * side by side: the base class's PointRecordPresenter for the list and its own MyPointsPresenter
 * for the total. Errors from either one go to the same status text.
 */
package com.meldatra.tmyl.view.activity.wallet;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.contract.MyPointsContract;
import com.meldatra.tmyl.contract.PointRecordContract;
import com.meldatra.tmyl.presenter.MyPointsPresenter;
import com.meldatra.tmyl.presenter.PointRecordPresenter;

/**
 * The point records (userCenter/v1/pointRecord), loaded through PointRecordPresenter, under the user's points (MyPointsPresenter).
 */
public class PointRecordActivity extends RecordListActivity<PointRecordPresenter> implements PointRecordContract.View2, MyPointsContract.View2 {
    /**
     * Created with the activity, not through createPresenter, so initData attaches it to this view
     * itself.
     */
    private final MyPointsPresenter pointsPresenter = new MyPointsPresenter();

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
        // The view is attached before loadMyPoints so that the result has a view to reach.
        pointsPresenter.attachView(this);
        pointsPresenter.loadMyPoints();
    }

    @Override
    public void showMyPoints(MyPointsResponse response) {
        // Replaces the title set from getTitleRes with my_points_title, formatted with the user's
        // point count.
        setTitleText(getString(R.string.my_points_title, response.getPoints()));
    }

    @Override
    public void showPointsEmpty() {
    }

    @Override
    public void onPointsError(String errMsg) {
        showStatus(errMsg);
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
