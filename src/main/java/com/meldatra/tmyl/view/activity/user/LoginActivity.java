/*
 * Runs the login screen: initView starts a one-key mobile authentication right away, and when that
 * yields a token, a device risk token is fetched before the presenter's oneKeyLogin runs with
 * both. The presenter then picks one outcome: entering the app, falling back to the one-key
 * register screen with the mobile token, or asking for a face check. In the face-check path the
 * user info is kept, HeadAuth2Activity is opened, and the HeadAuthEvent it posts leads to a
 * real-person verification, then login and the main screen. The phone and register buttons only
 * proceed once the privacy box is checked. loginRequest is shared state that the callbacks fill in
 * step by step.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.util.DisplayUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.callback.ActionCallback;
import com.meldatra.tmyl.comm.StatusListener;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.RiskControlManager;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.FaceVerifyContract;
import com.meldatra.tmyl.remote.AppStartupHelper;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.presenter.OneKeyLoginPresenter;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;

public class LoginActivity extends BaseActivity implements FaceVerifyContract.View2 {
    @BindView(R.id.login_phone)
    Button loginPhone;
    @BindView(R.id.login_register)
    Button loginRegister;
    @BindView(R.id.login_privacy)
    CheckBox loginPrivacy;
    @BindView(R.id.login_privacy_ll)
    LinearLayout loginPrivacyLl;

    private PopupWindow privacyPopup;

    /**
     * Filled in two steps: onHide sets the one-key token, then fetchDeviceToken adds the device
     * check token; onFaceVerifyFailed reads the one-key token back to pass it on.
     */
    BaseRequest loginRequest = new BaseRequest();
    /**
     * Read from the launching intent; only the exact value "v2" makes onShow open the one-key
     * register screen.
     */
    private String version;
    /**
     * Set only when the user accepts the face-check dialog; handleHeadAuth ignores a success event
     * while it is null, and verifyRealPerson reads its face verify scene.
     */
    UserInfoBean userInfo;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.login_phone, R.id.login_register,R.id.login_user_privacy,R.id.login_agreement_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone:
            case R.id.login_register:
                // Phone and register take the same path, and both are blocked until the privacy
                // box is checked.
                if(loginPrivacy.isChecked()){
                    AppStartupHelper.getInstance().chooseMobileRegister();
                    HybridNavigator.startLoginMobileActivity(this, null);
                }else{
                    showPrivacyTip();
                    DialogHolder.getToaster().showToast(this,R.string.hint_please_agree_privacy);
                }
                break;
            case R.id.login_user_privacy:
                PrivacyActivity.start(this,Privacy.Privacy);
                break;
            case R.id.login_agreement_service:
                PrivacyActivity.start(this,Privacy.Register);
                break;
        }
    }

    public OneKeyLoginPresenter newPresenter() {
        return new OneKeyLoginPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        ImmersionBar.with(this).init();

        version = getIntent().getStringExtra("version");

        // The box starts checked or unchecked according to RegConfigManager's auto-select setting,
        // so the user may have to tick it by hand.
        loginPrivacy.setChecked(RegConfigManager.getInstance().isAutoSelect());
        loginPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> onPrivacyCheckedChanged(buttonView,isChecked));
        AppStartupHelper.getInstance().chooseMobileRegister();
        startOneKeyAuth();
    }

    private void onPrivacyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking the box hides any tip popup; unticking does nothing.
        if(isChecked){
            if(privacyPopup != null){
                privacyPopup.dismiss();
            }
        }
    }

    private void showPrivacyTip() {
        //抖动效果
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.shake);
        loginPrivacyLl.startAnimation(animation);

        //弹窗提示
        if(privacyPopup != null && privacyPopup.isShowing()){
            privacyPopup.dismiss();
        }else if(privacyPopup == null){
            // The popup is created lazily, once: its width wraps its content, its height is 50dp,
            // and the false argument makes it non-focusable.
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_privacy,null);
            privacyPopup = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(this,50.0F),false);
        }
        int[] location = new int[2];
        loginPrivacy.getLocationOnScreen(location);
        // Places the popup over the checkbox: x is the box's centre minus half the popup's
        // reported width, and y is the box's top minus the popup height, e.g. a box top at 800px
        // and a 150px popup (50dp at density 3) give y = 650.
        privacyPopup.showAtLocation(loginPrivacy, Gravity.NO_GRAVITY,location[0]+loginPrivacy.getWidth()/2-privacyPopup.getWidth()/2,location[1]-privacyPopup.getHeight());

    }

    private void startOneKeyAuth() {
        // Each StatusListener callback posts its work to MainThreadHandler before it touches the
        // UI or loginRequest.
        HybridNavigator.requestPermissionsByGender(getActivity(), null, new StatusListener() {

            @Override
            public void onStart() {
                MainThreadHandler.getInstance().post(()->showLoading(R.string.waitting));
            }

            @Override
            public void onStop() {
                MainThreadHandler.getInstance().post(()->hideLoading());
            }

            @Override
            public void onShow(String mobile) {
                MainThreadHandler.getInstance().post(()->{
                    if (!TextUtils.isEmpty(version) && version.equals("v2")) {
                        openActivity(HybridNavigator.getRegisterOnekeyClass());
                    }
                });
            }

            @Override
            public void onHide(String token) {
                MainThreadHandler.getInstance().post(()->{
                    // The one-key token is stored before the device token is fetched, so the login
                    // request carries both when oneKeyLogin runs.
                    loginRequest.setMobileOneKeyToken(token);
                    fetchDeviceToken();
                });
            }
        });
    }

    private void fetchDeviceToken() {
        RiskControlManager.getInstance().fetchToken(new RiskControlManager.TokenCallback() {
            @Override
            public void onTokenReceived(String token) {
                // On success, login is skipped if the activity has already been destroyed.
                if (!isDestroyed) {
                    loginRequest.setDeviceCheckToken(token);
                    ((OneKeyLoginPresenter) presenter).oneKeyLogin(loginRequest);
                }
            }

            // If the device token cannot be fetched, login still goes ahead with only the one-key
            // token set.
            @Override
            public void onTokenFailed() {
                ((OneKeyLoginPresenter) presenter).oneKeyLogin(loginRequest);
            }
        });
    }

    @Override
    public void onFaceVerifyError(String error) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, error);
    }

    @Override
    public void showFaceVerifyStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onFaceVerifyFailed(String s, String mobile) {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "mobile");
        bundle.putString("token", loginRequest.getMobileOneKeyToken());
        openActivityWithBundle(HybridNavigator.getRegisterOnekeyClass(),bundle);
        finish();
    }

    @Override
    protected void registerEvents() {
        EventBus.subscribe(this, HeadAuthEvent.class,(event)-> handleHeadAuth(event));
    }

    /**
     * The user is stored in the session before verification finishes; if verifyRealPerson then
     * fails, it clears that cache again.
     */
    private void handleHeadAuth(HeadAuthEvent event) throws Exception{
        if(event.isAuth()){
            //人脸核身成功
            if(userInfo != null){
                UserSession.getInstance().setUser(userInfo);
                DialogHolder.getToaster().showToast(getActivity(), R.string.detection_successful);
                MainThreadHandler.getInstance().post(()->onHeadAuthPassed(event));
            }
        }else{
            //人脸核身失败
            DialogHolder.getToaster().showToast(getActivity(), R.string.detection_failure);
        }
    }

    private void onHeadAuthPassed(HeadAuthEvent event) {
        verifyRealPerson(event.getToken());
    }

    private void verifyRealPerson(String token) {
        RealPersonRequest realPersonRequest = new RealPersonRequest();
        // The scene comes from the face verify response of the stored userInfo, so this path needs
        // onHeadAuthConfirm to have run first.
        realPersonRequest.setScene(userInfo.getFaceVerifyResponse().getScene());
        realPersonRequest.setToken(token);
        ApiRepository.getInstance().verifyRealPerson(realPersonRequest, new ActionCallback() {
            @Override
            public void onActionDone() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onActionError(String error) {
                // Both the error and a false result clear the cached session user and show a
                // toast, undoing the setUser call in handleHeadAuth.
                UserSession.getInstance().clearUserCache(getActivity());
                DialogHolder.getToaster().showToast(getActivity(), error);
                hideLoading();
            }

            @Override
            public void onActionResult(boolean result) {
                hideLoading();
                if (!result) {
                    UserSession.getInstance().clearUserCache(getActivity());
                    DialogHolder.getToaster().showToast(getActivity(), R.string.detection_failure);
                    return;
                }
                // On a positive result, marks the session user as face verified with the room
                // hidden, then completes login and opens the main screen.
                UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
                userInfoBean.setShowRoom(false);
                userInfoBean.setFaceVerify(true);
                UserSession.getInstance().onLoginSuccess(userInfoBean);
                DialogHolder.getToaster().showToast(getActivity(), R.string.auth_success);
                openActivity(HybridNavigator.getMainActivityClass());
                finish();
            }
        });
    }

    @Override
    public void showFaceVerifyResult(FaceVerifyResponse result, final UserInfoBean userInfo) {
        hideLoading();
        // Only the go-auth button's handler is wired up, so cancelling leaves userInfo unchanged
        // and starts no face check.
        DialogHolder.getDialogFactory().showConfirm(this, getString(R.string.hint), getString(R.string.hint_device_diff), getString(R.string.cancel),
                getString(R.string.go_auth), (v) -> onHeadAuthConfirm(userInfo,v));
    }

    private void onHeadAuthConfirm(UserInfoBean userInfo, View v) {
        // Stored before HeadAuth2Activity starts, so the HeadAuthEvent handler can find it when
        // the check returns.
        this.userInfo = userInfo;
        HeadAuth2Activity.start(getActivity());
    }

    @Override
    public void hideFaceVerifyLoading() {
        // Despite its name, this also enters the app and finishes the login screen.
        hideLoading();
        HybridNavigator.enterApp(this);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
