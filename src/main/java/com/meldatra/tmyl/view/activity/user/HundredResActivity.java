/*
 * Binds the switch-setting layout to CloseHundredResPresenter. initData asks for the current
 * state: while it loads, the status line says so, and once it arrives the switch takes its value.
 * A tap passes the switch's already toggled state to the presenter. Replies set the switch to the
 * server's value, while the toast callback flips it back and shows the message.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.CloseHundredContract;
import com.meldatra.tmyl.presenter.CloseHundredResPresenter;

/**
 * The hundred-responses setting: its switch shows the state CloseHundredResPresenter loads, and a
 * tap sends the new state; the server's answer sets the switch, a failure turns it back.
 */
public class HundredResActivity extends BaseActivity<CloseHundredResPresenter> implements CloseHundredContract.View2 {
    TextView screenStatus;
    private Switch openSwitch;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HundredResActivity.class));
    }

    @Override
    protected CloseHundredResPresenter createPresenter() {
        return new CloseHundredResPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_hundred_res);
        screenStatus = findViewById(R.id.screen_status);
        openSwitch = findViewById(R.id.setting_switch);
        openSwitch.setText(R.string.hundred_res_switch);
        // A click listener runs after the Switch has toggled itself, so isChecked is the state the
        // user asked for, not the old one.
        openSwitch.setOnClickListener(v -> presenter.switchHundredResponses(openSwitch.isChecked()));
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
        // Clears the loading or error text once the state is known.
        screenStatus.setText(null);
        openSwitch.setChecked(response.isOpen());
    }

    @Override
    public void showCloseHundredError(String message) {
        screenStatus.setText(message);
    }

    /**
     * Nothing to hide, because loading only shows as status text, which the list or error callback
     * replaces.
     */
    @Override
    public void hideCloseHundredLoading() {
    }

    @Override
    public void showCloseHundredDetail(CloseHundredResponsesVo response) {
        openSwitch.setChecked(response.isOpen());
    }

    @Override
    public void showCloseHundredToast(String message) {
        // Inverts the user's toggle so the switch again matches the stored state. For example, a
        // tap to on that is refused turns the switch off again.
        openSwitch.setChecked(!openSwitch.isChecked());
        DialogHolder.getToaster().showToast(this, message);
    }
}
