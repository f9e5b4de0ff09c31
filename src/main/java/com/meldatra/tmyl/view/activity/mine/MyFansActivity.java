package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.contract.MyFansContract;
import com.meldatra.tmyl.presenter.MyFansPresenter;

/**
 * The user's fans, loaded through MyFansPresenter when the screen opens.
 */
public class MyFansActivity extends BaseActivity<MyFansPresenter> implements MyFansContract.View2 {
    TextView screenStatus;

    @Override
    protected MyFansPresenter createPresenter() {
        return new MyFansPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_fans);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadMyFans(true);
    }

    @Override
    public void showMyFans(MyFansResponse response, boolean isRefresh) {
        screenStatus.setText(null);
    }

    @Override
    public void showFansEmpty() {
        screenStatus.setText(R.string.screen_status_empty);
    }

    @Override
    public void onFansError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
