package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorContract;
import com.meldatra.tmyl.presenter.VisitorPresenter;

/**
 * The users who visited the user's page, loaded through VisitorPresenter; opened for female users
 * and SVIPs.
 */
public class MyVisitorsActivity extends BaseActivity<VisitorPresenter> implements VisitorContract.View2 {
    TextView screenStatus;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyVisitorsActivity.class));
    }

    @Override
    protected VisitorPresenter createPresenter() {
        return new VisitorPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_visitors);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadVisitors();
    }

    @Override
    public void showVisitors(VisitorUserResponse response) {
        screenStatus.setText(null);
    }

    @Override
    public void showVisitorsEmpty() {
        screenStatus.setText(R.string.screen_status_empty);
    }

    @Override
    public void onVisitorsError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
