package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.GreetingSettingsContract;
import com.meldatra.tmyl.presenter.GreetMessagePresenter;

/**
 * Greeting settings: loads the user's greet messages through GreetMessagePresenter.
 */
public class GreetingSettingsActivity extends BaseActivity<GreetMessagePresenter> implements GreetingSettingsContract.View2 {
    TextView screenStatus;

    @Override
    protected GreetMessagePresenter createPresenter() {
        return new GreetMessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_greeting_settings);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadGreetMessages();
    }

    /**
     * Called as the load starts.
     */
    @Override
    public void onSaveSuccess() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showGreetMessage(GreetMessageVO greetMessageVO) {
        screenStatus.setText(null);
    }

    @Override
    public void showSaveError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void showDeleteError(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void updateSelectedIndex(int index) {
    }
}
