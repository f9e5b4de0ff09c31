/*
 * Takes the SMS code for the number passed in and sends it through LoginPresenter, which answers
 * through the face-verify flow callbacks. In bind mode the code goes to verifySmsCode2, and
 * success opens the main screen. Otherwise loginMobile2 logs in, and the presenter picks one
 * outcome: enter the app, register a new number, or go to face verification. Every request shows
 * the same waiting dialog, and every ending callback closes it before navigating or showing a
 * toast.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SmsVerType;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.FaceVerifyFlowContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.LoginPresenter;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;

/**
 * SMS code screen for the number under "mobile". It logs in with the code through LoginPresenter,
 * or, when "type" is "bind", verifies the code to bind that number to the logged-in user. The
 * code can be sent again.
 */
public class LoginMobileCodeActivity extends BaseActivity implements FaceVerifyFlowContract.View2 {
    TextView loginCodeMobile;
    EditText loginCodeInput;
    TextView loginCodeResend;
    Button loginCodeSubmit;

    private String mobile;
    private String type;

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_mobile_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras are read once. A missing mobile leaves the label empty and is passed to
        // every request as null.
        mobile = getIntent().getStringExtra("mobile");
        type = getIntent().getStringExtra("type");
        setTitleText(R.string.screen_login_mobile_code);
        loginCodeMobile = findViewById(R.id.login_code_mobile);
        loginCodeInput = findViewById(R.id.login_code_input);
        loginCodeResend = findViewById(R.id.login_code_resend);
        loginCodeSubmit = findViewById(R.id.login_code_submit);
        loginCodeMobile.setText(mobile);
        // A resend uses the same SMS type as the first request, so a bind code stays a bind code.
        loginCodeResend.setOnClickListener(v -> ((LoginPresenter) presenter).sendSmsCode(
                new SmsCodeRequest(mobile, isBind() ? SmsVerType.BIND_MOBILE : SmsVerType.LOGIN)));
        loginCodeSubmit.setOnClickListener(v -> submit());
    }

    private boolean isBind() {
        return "bind".equals(type);
    }

    private void submit() {
        String code = loginCodeInput.getText().toString().trim();
        // An empty or all-space code is stopped here and no request is made.
        if (TextUtils.isEmpty(code)) {
            DialogHolder.getToaster().showToast(this, R.string.hint_input_code);
            return;
        }
        // Only the bind path uses verifySmsCode2; the login path also hands the submit button to
        // the presenter.
        if (isBind()) {
            ((LoginPresenter) presenter).verifySmsCode2(new VerifySmsCodeRequest(mobile, code));
        } else {
            ((LoginPresenter) presenter).loginMobile2(new LoginMobileRequest(mobile, code), loginCodeSubmit);
        }
    }

    @Override
    public void onSendCodeStart() {
        showLoading(R.string.login_mobile_waiting);
    }

    @Override
    public void onSendCodeSuccess() {
        hideLoading();
        // Stays on this screen so the new code can be typed.
        DialogHolder.getToaster().showToast(this, R.string.login_code_sent);
    }

    @Override
    public void onSendCodeFailed(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void onLoginStart() {
        showLoading(R.string.login_mobile_waiting);
    }

    /**
     * The session is already saved; the login flow goes on as after any login.
     */
    @Override
    public void onLoginSuccess() {
        hideLoading();
        HybridNavigator.enterApp(this);
    }

    @Override
    public void onLoginFailed(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    /**
     * A new number registers with the number and the code it logged in with.
     */
    @Override
    public void toRegister(String mobile, String code) {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "mobile");
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        openActivityWithBundle(HybridNavigator.getRegisterOnekeyClass(), bundle);
        // Finishing removes this screen from the back stack, so pressing back in registration does
        // not return to code entry.
        finish();
    }

    /**
     * The session is stored; the face verification is required before going on.
     */
    @Override
    public void jumpFaceVerify() {
        hideLoading();
        HeadAuth2Activity.start(this);
        // Unlike showFaceVerify, this screen is finished, so pressing back in verification does
        // not return here.
        finish();
    }

    /**
     * The user is not logged in yet; the verification screen comes first.
     */
    @Override
    public void showFaceVerify(FaceVerifyResponse response, UserInfoBean userInfoBean) {
        hideLoading();
        // The screen stays open, so pressing back in verification returns to code entry.
        HeadAuth2Activity.start(this);
    }

    @Override
    public void onVerifySmsCodeStart() {
        showLoading(R.string.login_mobile_waiting);
    }

    /**
     * The number is bound to the session user; the app opens.
     */
    @Override
    public void onVerifySmsCodeSuccess() {
        hideLoading();
        // Opens the main screen directly rather than through enterApp, because the session already
        // exists.
        openActivity(HybridNavigator.getMainActivityClass());
        finish();
    }

    @Override
    public void onVerifySmsCodeFailed(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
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

    /**
     * Flow callbacks reuse the waiting dialog of the login and verify requests, so any path can
     * close it.
     */
    @Override
    public void showFlowStart() {
        showLoading(R.string.login_mobile_waiting);
    }

    @Override
    public void hideFlowLoading() {
        hideLoading();
    }

    @Override
    public void showFlowDone() {
        hideLoading();
    }

    @Override
    public void onFlowFailed(String errCode, String errMsg) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    public void onFlowWarning(String errMsg) {
        // Warnings and tips only show a toast; the waiting dialog stays up until a closing
        // callback arrives.
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    public void onFlowTip(String errMsg) {
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    public void onFlowError(String errMsg) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, errMsg);
    }
}
