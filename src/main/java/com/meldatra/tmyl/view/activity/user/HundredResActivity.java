package com.meldatra.tmyl.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.CloseHundredContract;
import com.meldatra.tmyl.presenter.CloseHundredResPresenter;

/**
 * The hundred-responses setting, loaded through CloseHundredResPresenter.
 */
public class HundredResActivity extends BaseActivity<CloseHundredResPresenter> implements CloseHundredContract.View2 {
    TextView screenStatus;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HundredResActivity.class));
    }

    @Override
    protected CloseHundredResPresenter createPresenter() {
        return new CloseHundredResPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_hundred_res);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.closeHundredResponses();
    }

    @Override
    public void showCloseHundredLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showCloseHundredList(CloseHundredResponsesVo response) {
        screenStatus.setText(null);
    }

    @Override
    public void showCloseHundredError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void hideCloseHundredLoading() {
    }

    @Override
    public void showCloseHundredDetail(CloseHundredResponsesVo response) {
    }

    @Override
    public void showCloseHundredToast(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }
}
