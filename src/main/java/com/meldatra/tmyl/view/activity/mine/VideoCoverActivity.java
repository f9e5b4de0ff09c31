package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.VideoCoverContract;
import com.meldatra.tmyl.presenter.VideoCoverPresenter;

/**
 * The user's video covers, queried through VideoCoverPresenter.
 */
public class VideoCoverActivity extends BaseActivity<VideoCoverPresenter> implements VideoCoverContract.VideoCoverView {
    TextView screenStatus;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoCoverActivity.class));
    }

    @Override
    protected VideoCoverPresenter createPresenter() {
        return new VideoCoverPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_video_cover);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.queryVideoCover2(new FindVideoCoverRequest());
    }

    /**
     * Called as the query starts.
     */
    @Override
    public void onCoverCleared() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showVideoCovers(FindVideoCoversResponse response) {
        screenStatus.setText(null);
    }

    @Override
    public void showTip(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showLoading() {
        showLoading(R.string.screen_status_loading);
    }

    @Override
    public void showUpdateResult(UpdateVideoCoverResponse response) {
        hideLoading();
    }

    @Override
    public void onCoverSelected() {
    }

    @Override
    public void showProgress(float percent) {
    }

    @Override
    public void showError(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showWarning(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }
}
