/*
 * Collects a phone number and asks LoginPresenter to send an SMS code, either for login or, when
 * the incoming type is bind, for phone binding. The presenter reports back through the send-code
 * callbacks. Start shows a waiting dialog, success opens the code screen chosen by HybridNavigator
 * with the trimmed number and the unchanged type, and failure shows the message.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SmsVerType;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.FaceVerifyFlowContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.LoginPresenter;

/**
 * Mobile login: takes the phone number and asks LoginPresenter for an SMS code, then opens the
 * code screen of the UI version. The "type" extra "bind" makes it bind a phone instead of logging
 * in; the code screen gets the number under "mobile" and the type under "type".
 */
public class LoginMobileActivity extends BaseActivity implements FaceVerifyFlowContract.View2 {
    EditText loginMobilePhone;
    Button loginMobileNext;

    /**
     * Raw "type" extra, kept so it can be handed on unchanged. Null or any value other than bind
     * means login.
     */
    private String type;

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_mobile;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before the title is set, since the title depends on whether this is a bind.
        type = getIntent().getStringExtra("type");
        setTitleText(isBind() ? R.string.screen_bind_phone : R.string.screen_login_mobile);
        loginMobilePhone = findViewById(R.id.login_mobile_phone);
        loginMobileNext = findViewById(R.id.login_mobile_next);
        loginMobileNext.setOnClickListener(v -> requestCode());
    }

    private boolean isBind() {
        return "bind".equals(type);
    }

    private void requestCode() {
        // Trimmed so a number made only of spaces is caught by the empty check; no other format
        // check happens here.
        String mobile = loginMobilePhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            DialogHolder.getToaster().showToast(this, R.string.hint_input_mobile);
            return;
        }
        ((LoginPresenter) presenter).sendSmsCode(new SmsCodeRequest(mobile, isBind() ? SmsVerType.BIND_MOBILE : SmsVerType.LOGIN));
    }

    @Override
    public void onSendCodeStart() {
        showLoading(R.string.login_mobile_waiting);
    }

    @Override
    public void onSendCodeSuccess() {
        hideLoading();
        // The number is read from the field again rather than kept from requestCode, so the next
        // screen gets whatever the field holds at this moment.
        Intent intent = new Intent(this, HybridNavigator.getLoginMobileCodeClass());
        intent.putExtra("mobile", loginMobilePhone.getText().toString().trim());
        // Passing type on lets the code screen choose between logging in and binding.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onSendCodeFailed(String message) {
        // The waiting dialog is closed before the toast so the user can correct the number and try
        // again.
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    // The remaining callbacks belong to the code screen's requests, which this screen never makes.

    @Override
    public void showFaceVerify(FaceVerifyResponse response, UserInfoBean userInfoBean) {
    }

    @Override
    public void showFlowStep1() {
    }

    @Override
    public void showFlowStep2() {
    }

    @Override
    public void showFlowStep3() {
    }

    @Override
    public void showFlowStep4() {
    }

    @Override
    public void showFlowStart() {
    }

    @Override
    public void hideFlowLoading() {
    }

    @Override
    public void showFlowDone() {
    }

    @Override
    public void onFlowFailed(String errCode, String errMsg) {
    }

    @Override
    public void onFlowWarning(String errMsg) {
    }

    @Override
    public void onFlowTip(String errMsg) {
    }

    @Override
    public void onFlowError(String errMsg) {
    }

    @Override
    public void toRegister(String mobile, String code) {
    }

    @Override
    public void jumpFaceVerify() {
    }

    @Override
    public void onLoginFailed(String message) {
    }

    @Override
    public void onLoginStart() {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onVerifySmsCodeFailed(String message) {
    }

    @Override
    public void onVerifySmsCodeStart() {
    }

    @Override
    public void onVerifySmsCodeSuccess() {
    }
}
