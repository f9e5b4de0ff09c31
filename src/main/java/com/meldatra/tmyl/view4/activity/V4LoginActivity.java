/*
 * Login screen that starts a one-key mobile login and handles the face-verification results its
 * presenter reports. Clicks on either button go through a single-click guard before
 * startOneKeyLogin, which requests permissions and reacts to the one-key flow's callbacks. The
 * received token is stored in loginRequest, a device-check token is fetched, and
 * OneKeyLoginPresenter performs the login. The FaceVerifyContract.View2 callbacks then enter the
 * app, switch to registration, or offer a head-auth step. A HeadAuthEvent finally supplies the
 * token for real-person verification, using the userInfo saved when the user chose to
 * authenticate.
 */
package com.meldatra.tmyl.view4.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.callback.ActionCallback;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RiskControlManager;
import com.meldatra.tmyl.comm.StatusListener;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.FaceVerifyContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.OneKeyLoginPresenter;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.remote.AppStartupHelper;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class V4LoginActivity extends BaseActivity implements FaceVerifyContract.View2 {
    /**
     * Static description of onViewClicked, built once in the static block. Every click uses it to
     * make the join point handed to the click guard.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    /**
     * Shared across the flow: handleOneKeyToken sets the one-key token, verifyDeviceAndLogin adds
     * the device-check token, and onFaceVerifyFailed reads the one-key token back.
     */
    private BaseRequest loginRequest = new BaseRequest();

    /**
     * Only the value "v2" leads navigateAfterShow to the one-key register screen. While it is null
     * or anything else, the mobile-login screen opens instead.
     */
    private String version;

    /**
     * Set only when the user accepts the device-difference dialog. onHeadAuthEvent ignores a
     * successful event while this is null.
     */
    private UserInfoBean userInfo;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("V4LoginActivity.java", V4LoginActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view4.activity.V4LoginActivity",
                        "android.view.View", "view", "", "void"), 61);
    }

    /**
     * Nothing to set up here; V4LoginActivity_ViewBinding attaches the click listeners.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.login_register, R.id.login_phone})
    public void onViewClicked(View view) {
        // The body does not run directly. The click is wrapped in a join point and sent through
        // the single-click guard, which decides whether onViewClickedBody runs.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAroundAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickedBody(V4LoginActivity activity, View view, JoinPoint joinPoint) {
        // Both buttons take the same path: mark the mobile-register choice, then start one-key
        // login.
        switch (view.getId()) {
            case R.id.login_phone:
            case R.id.login_register:
                AppStartupHelper.getInstance().chooseMobileRegister();
                activity.startOneKeyLogin();
                break;
        }
    }

    // Woven SingleClickAspect advice: drops repeated clicks within the interval unless the view id is excluded
    private static final void onViewClickedAroundAdvice(V4LoginActivity activity, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // Without a @SingleClick annotation, the interval stays at 500 ms and both exception
            // lists are skipped.
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // The interval check below does not need a View. A click whose arguments hold no View
            // still reaches the check at the end.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // Ids listed in except bypass the interval but still reset the last-click
                    // time. The next ordinary click is then measured from this one.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    // The same bypass applies to ids given by resource name, resolved against the
                    // app's own package.
                    for (String idName : exceptIdNames) {
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // canClick receives the interval. The stored time changes only when the click is
                // allowed, so rejected clicks do not extend the wait.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    onViewClickedBody(activity, view, proceedingJoinPoint);
                    // Returning here keeps the check below from running the body a second time for
                    // the same click.
                    return;
                }
            }
            // Reached when no View argument was found, or when the check above refused the click.
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                onViewClickedBody(activity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If anything in the guard throws, the body runs anyway, so the click is not lost.
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }


    private void startOneKeyLogin() {
        // Each callback defers its work through MainThreadHandler instead of acting on the thread
        // that delivered it.
        HybridNavigator.requestPermissionsByGender(getActivity(), null, new StatusListener() {
            @Override
            public void onStart() {
                MainThreadHandler.getInstance().post(this::showLoading);
            }

            private void showLoading() {
                V4LoginActivity.this.showLoading(R.string.waitting);
            }

            @Override
            public void onStop() {
                MainThreadHandler.getInstance().post(this::hideLoading);
            }

            private void hideLoading() {
                V4LoginActivity.this.hideLoading();
            }

            @Override
            public void onShow(String operator) {
                MainThreadHandler.getInstance().post(this::navigateAfterShow);
            }

            private void navigateAfterShow() {
                // Only version "v2" opens the one-key register screen. Any other value, null
                // included, marks the mobile-register choice and opens mobile login.
                if (!TextUtils.isEmpty(version) && version.equals("v2")) {
                    V4LoginActivity.this.openActivity(HybridNavigator.getRegisterOnekeyClass());
                } else {
                    AppStartupHelper.getInstance().chooseMobileRegister();
                    HybridNavigator.startLoginMobileActivity(V4LoginActivity.this, null);
                }
            }

            @Override
            public void onHide(String oneKeyToken) {
                MainThreadHandler.getInstance().post(() -> handleOneKeyToken(oneKeyToken));
            }

            private void handleOneKeyToken(String token) {
                // The one-key token must be in loginRequest before the device check, because both
                // callbacks below send this same request.
                loginRequest.setMobileOneKeyToken(token);
                verifyDeviceAndLogin();
            }
        });
    }

    private void verifyDeviceAndLogin() {
        // The login proceeds whether or not a device-check token arrives. On failure, the request
        // keeps any device token set by an earlier attempt.
        RiskControlManager.getInstance().fetchToken(new RiskControlManager.TokenCallback() {
            @Override
            public void onTokenReceived(String deviceCheckToken) {
                // Stops here if the activity was destroyed while the token was being fetched.
                if (isDestroyed) return;
                loginRequest.setDeviceCheckToken(deviceCheckToken);
                ((OneKeyLoginPresenter) presenter).oneKeyLogin(loginRequest);
            }

            @Override
            public void onTokenFailed() {
                ((OneKeyLoginPresenter) presenter).oneKeyLogin(loginRequest);
            }
        });
    }

    /**
     * verifyDeviceAndLogin casts presenter to OneKeyLoginPresenter, which holds as long as the
     * presenter comes from here.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public OneKeyLoginPresenter createPresenter() {
        return new OneKeyLoginPresenter();
    }

    @Override
    public int getLayoutId() {
        // The immersive status bar is set up when the layout id is requested, before the layout is
        // shown.
        ImmersionBar.with(this).init();
        return R.layout.activity_v4login;
    }

    @Override
    public void showFaceVerifyStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showFaceVerifyResult(FaceVerifyResponse result, UserInfoBean userInfo) {
        // userInfo is not stored yet. It is kept only if the user chooses to authenticate in this
        // dialog.
        hideLoading();
        DialogHolder.getDialogFactory().showConfirm(this, getString(R.string.hint),
                getString(R.string.hint_device_diff), getString(R.string.cancel),
                getString(R.string.go_auth), view -> {
                    onGoAuthClick(userInfo, view);
                });
    }

    @Override
    public void onFaceVerifyError(String errorMessage) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, errorMessage);
    }

    @Override
    public void onFaceVerifyFailed(String errorCode, String errorMessage) {
        // The one-key token already obtained is handed to the register screen with loginType
        // "mobile", and this screen closes.
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "mobile");
        bundle.putString("token", loginRequest.getMobileOneKeyToken());
        openActivityWithBundle(HybridNavigator.getRegisterOnekeyClass(), bundle);
        finish();
    }

    @Override
    public void hideFaceVerifyLoading() {
        // Hides the loader, enters the app and closes this screen.
        hideLoading();
        HybridNavigator.enterApp(this);
        finish();
    }

    private void onGoAuthClick(UserInfoBean userInfo, View view) {
        // Stores userInfo for onHeadAuthEvent before opening head-auth. The view argument is not
        // used.
        this.userInfo = userInfo;
        HeadAuth2Activity.start(getActivity());
    }

    @Override
    protected void registerEvents() {
        // Head-auth results come back as HeadAuthEvent through the EventBus subscription tied to
        // this activity.
        EventBus.subscribe(this, HeadAuthEvent.class, headAuthEvent -> onHeadAuthEvent(headAuthEvent));
    }

    private void onHeadAuthEvent(HeadAuthEvent event) throws Exception {
        // A successful event is acted on only if onGoAuthClick stored userInfo. The user then
        // becomes the session user before verification is posted. A failed event only shows a
        // toast.
        if (event.isAuth()) {
            if (userInfo != null) {
                UserSession.getInstance().setUser(userInfo);
                DialogHolder.getToaster().showToast(getActivity(), R.string.detection_successful);
                MainThreadHandler.getInstance().post(() -> {
                    startFaceVerify(event);
                });
            }
        } else {
            DialogHolder.getToaster().showToast(getActivity(), R.string.detection_failure);
        }
    }

    private void startFaceVerify(HeadAuthEvent event) {
        submitRealPersonAuth(event.getToken());
    }

    private void submitRealPersonAuth(String token) {
        RealPersonRequest request = new RealPersonRequest();
        // userInfo and its FaceVerifyResponse must be non-null, since the scene is taken from the
        // face-verify response received earlier.
        request.setScene(userInfo.getFaceVerifyResponse().getScene());
        request.setToken(token);
        ApiRepository.getInstance().verifyRealPerson(request, new ActionCallback() {
            @Override
            public void onActionDone() {
                // Shows the loader when ApiRepository reports the action done. The result and
                // error callbacks hide it again.
                showLoading(R.string.waitting);
            }

            @Override
            public void onActionError(String errorMessage) {
                // A failed request clears the cached user that onHeadAuthEvent set.
                UserSession.getInstance().clearUserCache(getActivity());
                DialogHolder.getToaster().showToast(getActivity(), errorMessage);
                hideLoading();
            }
            @Override
            public void onActionResult(boolean result) {
                // A true result marks the user face-verified, shows success and opens the main
                // screen. A false result clears the cached user, as on error.
                hideLoading();
                if (!result) {
                    UserSession.getInstance().clearUserCache(getActivity());
                    DialogHolder.getToaster().showToast(getActivity(), R.string.detection_failure);
                    return;
                }
                UserInfoBean mineUser = UserSession.getInstance().getUserInfo();
                mineUser.setShowRoom(false);
                mineUser.setFaceVerify(true);
                UserSession.getInstance().onLoginSuccess(mineUser);
                DialogHolder.getToaster().showToast(getActivity(), R.string.auth_success);
                openActivity(HybridNavigator.getMainActivityClass());
                finish();
            }
        });
    }
}
