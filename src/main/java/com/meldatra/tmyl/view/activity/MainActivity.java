/*
 * Hosts the home screen: it attaches or reuses the main fragment, starts background services,
 * fires a batch of presenter checks whose results come back through the View2 show... callbacks,
 * and drives the location permission flow through LocationPermissionHelper. Lifecycle hooks add
 * more work: onResume checks for a room to re-enter, onForeground re-fetches the active data and
 * re-uploads the location, and realOnDestroy undoes the registrations made in initView. Back
 * presses go through handleBack, which looks for unread private chats before exit() is allowed to
 * run.
 */
package com.meldatra.tmyl.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.permissions.request.PermissionChecker;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.bean.ApiResult;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.view.base.BaseActivity;
import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.response.ActiveResponse;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.CheckShowInviteCodeResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.vo.PopupNoticeVO;
import com.meldatra.tmyl.callback.ExitCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.ActivityRegistry;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.GyroscopeSensorManager;
import com.meldatra.tmyl.comm.OneKeyMatchHelper;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.TimestampPrefs;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.comm.helper.LocationUtils;
import com.meldatra.tmyl.contract.AppStatusCheckContract;
import com.meldatra.tmyl.presenter.HomePresenter;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.remote.AppStartupHelper;
import com.meldatra.tmyl.service.DaemonService;
import com.meldatra.tmyl.utils.AppLifecycleMonitor;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.other.BeautyAppDownloadActivity;
import com.meldatra.tmyl.view.activity.other.TeenagerModeActivity;
import com.meldatra.tmyl.view.fragment.home.BaseFragment;
import com.meldatra.tmyl.view.fragment.home.RecommendFragment;
import com.meldatra.tmyl.view.widget.dialog.PermissionHomeDialog;
import com.meldatra.tmyl.view.widget.dialog.TodayFateDialog;

import permission.util.PermissionUtils;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MainActivity extends BaseActivity<HomePresenter> implements AppStatusCheckContract.View2, AppLifecycleMonitor.AppStateListener {
    private BaseFragment homeFragment;
    /**
     * Public, and also exposed through getLocationPrompted/setLocationPrompted; nothing else in
     * this class reads or writes it.
     */
    public boolean isSentPermission = false;
    private HomeTab homeTab;
    /**
     * Time in ms of the last "press back again" toast. It stays 0 until the first toast, so the
     * first check after flag is set always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Becomes true after the first back press that finds no unread chat; no code here resets it,
     * so the share dialog appears at most once per activity instance.
     */
    private boolean flag = false;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    public void setHomeTab(HomeTab homeTab) {
        this.homeTab = homeTab;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    public HomeTab getHomeTab() {
        return homeTab;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initView();

        // Without the permission, the explanatory home dialog is shown only when
        // TimestampPrefs.shouldRefreshMain() returns true, and otherwise nothing is requested
        // here. With the permission, checkLocationPermission goes straight to onLocationGranted
        // and uploads the location.
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (TimestampPrefs.shouldRefreshMain()) {
                DialogHolder.getDialog().showPermissionHomeDialog(getSupportFragmentManager(), new PermissionHomeDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        LocationPermissionHelper.checkLocationPermission(MainActivity.this);
                    }

                    @Override
                    public void cancel() {
                        // Declining the explanation still runs the LBS intercept check, which may
                        // open the location-required screen.
                        checkLocationIntercept();
                    }
                });
            }
        } else {
            LocationPermissionHelper.checkLocationPermission(this);
        }
    }

    private void initView() {
        // Paired with removeCallback in realOnDestroy.
        AppLifecycleMonitor.getInstance().addCallback(this);
        ActivityStack.getInstance().addActivity(this);
        // After recreation the fragment manager has already restored the fragment in the
        // container, so a new one is created and added only when none is found; adding it
        // unconditionally would stack two copies.
        homeFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout_content);
        if (homeFragment == null) {
            homeFragment = HybridNavigator.createMainFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.framelayout_content, homeFragment);
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of the transaction being lost on a later restore.
            transaction.commitAllowingStateLoss();
        }

        DaemonService.start(this, null);
        // Registered with the application context and released by destroy() in realOnDestroy.
        GyroscopeSensorManager.getInstance().register(DialogHolder.getAppContext());

        // Each check is answered asynchronously through its matching View2 callback, for example
        // checkFateDay leads to showFateDayStatus and checkUserLimit leads to showUserLimitStatus.
        presenter.checkFateDay();
        presenter.checkPopupNotice();
        presenter.checkBeautyApp();
        presenter.checkNonageMode();
        presenter.checkUserLimit();
        presenter.checkInviteCode();
        // The result of active2 goes to handleVersionUpdateResult; onForeground repeats this call
        // with the identical handleVersionUpdateRetry.
        AppStartupHelper.getInstance().active2(b -> handleVersionUpdateResult(b));
        AppStartupHelper.getInstance().loadIndex();
        ApiRepository.getInstance().syncFriendIds();
        ApiRepository.getInstance().loadConfig();
        CallManager.getInstance().enableAgoraCall();
    }

    /**
     * On success the data reaches the fragment 200 ms later on the main thread. Whether or not the
     * call succeeded, the data's JSON is stored under the version-update record key, or an empty
     * string when there is no data, so an older record is always overwritten.
     */
    private void handleVersionUpdateResult(ApiResult<ActiveResponse> b) throws Exception {
        if (b.isSuccess()) {
            MainThreadHandler.getInstance().postDelayed(() -> onActiveLoaded(b), 200);
        }

		if (b.getData() == null) {
            PreferenceHelper.getInstance().putString("sp.permission.version.update.record", "");
        } else {
            PreferenceHelper.getInstance().putString("sp.permission.version.update.record", GsonHelper.getInstance().getGson().toJson(b.getData()));
        }
    }

    private void onActiveLoaded(ApiResult<ActiveResponse> b){
        homeFragment.setActiveData(b.getData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen can re-enter a room reported by
        // showRoomCheckStatus.
        presenter.checkRoom();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras are checked in the order TAG_MSG, TAG_HOME, TAG_ROOMCHAT, and only the first
        // one that is true is acted on.
        boolean isTag = intent.getBooleanExtra("TAG_MSG", false);
        if (isTag) {
            homeFragment.selectTab(HomeTab.MSG);
        } else if (intent.getBooleanExtra("TAG_HOME", false)) {
            homeFragment.selectTab(HomeTab.HOME);
        } else if (intent.getBooleanExtra("TAG_ROOMCHAT", false)) {
            // The room tab is selected 200 ms later through the main-thread handler instead of
            // immediately.
            MainThreadHandler.getInstance().postDelayed(this::switchToRoomTab, 200L);
        }
    }

    private void switchToRoomTab() {
        homeFragment.selectTab(HomeTab.ROOM);
    }

    void onLocationGranted() {
        presenter.uploadLocation();
    }

    /**
     * The rationale-denied and denied-forever paths do the same thing: they run the intercept
     * check and then call TimestampPrefs.saveMainTime.
     */
    void onLocationRationaleDenied() {
        checkLocationIntercept();
        TimestampPrefs.saveMainTime();
    }

    void onLocationDeniedForever() {
        checkLocationIntercept();
        TimestampPrefs.saveMainTime();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded here; the helper itself ignores request codes other
        // than 0x06.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    ///////////////////////////////////////////////////////////////////////////
    // region   -   显示全局弹窗/聊天室相关状态弹窗/系统推荐成功弹窗 -   //
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showPopupNotice(PopupNoticeVO popupNotice) {
        // waitSecond is in seconds and is converted to ms, so 5 becomes 5000.
        DialogHolder.getDialog().showNoticeDialog(this, getString(R.string.notice),
                popupNotice.getContent(), popupNotice.getWaitSecond() * 1000, false, null);
    }

    @Override
    public void showRoomCheckStatus(RoomCheckResponse roomCheckResponse) {
        // 先判断RoomId不为空
        if (TextUtils.isEmpty(roomCheckResponse.getRoomId())) {
            return;
        }
        // A room is entered only when the room id is non-empty and a mode is present; if either is
        // missing, nothing happens.
        if (roomCheckResponse.getMode() == null) {
            return;
        }
        AppLogger.logInfo("enter room by room check interface");
        // The room is entered from whatever activity is on top of ActivityStack, which need not be
        // this one.
        RoomManager.getInstance().enterRoom(ActivityStack.getInstance().currentActivity(), roomCheckResponse.getRoomId(), null, false);
    }

    @Override
    public void showFateDayStatus(FateDayResponse fateDayResponse) {
        if (fateDayResponse == null || !fateDayResponse.isShow()) {
            return;
        }
        DialogHolder.getDialog().showTodayFateDialog(getSupportFragmentManager(), fateDayResponse, new TodayFateDialog.Listener() {
            @Override
            public void onSayHello(View v, List<String> userIdValues) {
                presenter.fateDaySayHello(new FateDaySayHelloRequest(userIdValues));
            }

            @Override
            public void onDismiss() {
                // Closing the fate dialog shows the guide dialog of the recommend child fragment;
                // if that fragment is not found, nothing is shown.
                refreshRecommend();
            }
        });
    }

    private void refreshRecommend() {
        androidx.fragment.app.Fragment fragment = homeFragment.findChildFragment(RecommendFragment.class);
        if (fragment != null && fragment instanceof RecommendFragment) {
            ((RecommendFragment) fragment).showGuideDialog();
        }
    }

    @Override
    public void onStatusCheckDone() {
        DialogHolder.getToaster().showToast(this, R.string.accost_succ);
    }

    @Override
    public void showBeautyAppStatus(CheckBeautyAppResponse checkBeautyAppResponse) {
        BeautyAppDownloadActivity.start(ActivityStack.getInstance().currentActivity(), checkBeautyAppResponse);
    }

    @Override
    public void showNonageModeStatus(NonageModeStateResponse nonageModeStateResponse) {
        // Active mode takes precedence: the teenager screen opens and the notice dialog is
        // skipped, even when isNotice() is also true.
        if (nonageModeStateResponse.isModeState()) {
            TeenagerModeActivity.start(ActivityStack.getInstance().currentActivity(), true);
            return;
        }
        // 需要弹窗提示
        if (nonageModeStateResponse.isNotice()) {
            DialogHolder.getDialog().showTeenageModeDialog(getSupportFragmentManager(), nonageModeStateResponse);
        }
    }

    @Override
    public void showUserLimitStatus(UserLimitResponse userLimitResponse) {
        // Acts only when isResult() is true and a content type is present; content values other
        // than the two cases fall through the switch and show no dialog.
        if (!userLimitResponse.isResult()) {
            return;
        }
        if (userLimitResponse.getContent() == null) {
            return;
        }
        // Each tip dialog's button opens the matching screen: phone binding, or real-name
        // verification with scene HOME_LIMIT.
        switch (userLimitResponse.getContent()) {
            case BIND_MOBILE:
                DialogHolder.getDialog().showTipDialog(this, null, "" + userLimitResponse.getTip(),
                        "立即绑定", false, (View.OnClickListener) v -> MainActivity.this.onBindPhoneClick(v));
                break;
            case AUTH_REAL_NAME:
                DialogHolder.getDialog().showTipDialog(this, null, "" + userLimitResponse.getTip(),
                        "立即认证", false, (View.OnClickListener) v -> MainActivity.this.onRealNameAuthClick(v));
                break;
        }
    }

    private void onRealNameAuthClick(View v) {
        RealnameAuthActivity.start(MainActivity.this, RealPersonCheckScene.HOME_LIMIT, false);
    }

    private void onBindPhoneClick(View v) {
        BindPhoneActivity.start(MainActivity.this);
    }

    @Override
    public void showInviteCodeStatus(CheckShowInviteCodeResponse checkResponse) {
        if (checkResponse.isShowConfirmInviterPop()) {
            DialogHolder.getDialog().showInviteCodeConfirmDialog(getSupportFragmentManager(), checkResponse.getInvitationCode());
        }
    }

    @Override
    public void handleBack() {
        // Back is intercepted here; the base back handling runs only through exit(), which is
        // reached from one of the branches in checkPrivateConversations.
        checkPrivateConversations();
    }

    private void checkPrivateConversations() {
        // Requests private conversations with page arguments 0 and 100 and decides asynchronously
        // what back does; on error it only logs, so that back press has no further effect.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Conversation conver = null;
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        // Picks the first private conversation that has unread messages and whose
                        // target id is not in ActivityRegistry.codes; the break keeps only that
                        // one.
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE && conversation.getUnreadMessageCount() > 0
                                && !ActivityRegistry.codes.contains(conversation.getTargetId())) {
                            conver = conversation;
                            break;
                        }
                    }
                }
                if (conver != null) {
                    // Copied to a local that is never reassigned so that the anonymous callback
                    // can capture it.
                    Conversation conversation = conver;
                    DialogHolder.getDialog().showLeaveAppHasMsgUnreadDialog(getSupportFragmentManager(), conver, new ExitCallback() {
                        @Override
                        public void onExit() {
                            exit();
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the leave dialog opens the unread chat instead of
                            // exiting.
                            RongCloudManager.getInstance().openConversation(getActivity(), Conversation.ConversationType.PRIVATE, conversation.getTargetId(), ChatSource.LINK_NOTICE);
                        }
                    });
                } else {
                    // With no qualifying unread chat, the first press shows the share dialog,
                    // whose action exits, and later presses follow a double-press rule. For
                    // example, a toast at 10000 ms sets lastBackPressTime; a press at 11500 ms is
                    // within 2000 ms and exits, while a press at 12500 ms shows the toast again.
                    if (!flag) {
                        flag = true;
                        DialogHolder.getDialog().showLeaveAppShareDialog(getSupportFragmentManager(), view -> exitFromHint(view));
                    } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        DialogHolder.getToaster().showToast(getActivity(), getString(R.string.exit_app_pressback_again));
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        MainActivity.this.exit();
                    }
                }
            }

            private void exitFromHint(View view) {
                MainActivity.this.exit();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ErrorLogger.logError(errorCode.getMessage());
            }
        }, 0, 100, Conversation.ConversationType.PRIVATE);
    }

    private void exit() {
        // Leaves any current room without notice, passing a null callback, before the base back
        // handling runs.
        RoomManager.getInstance().leaveRoomWithoutNotice((ChatRoomCallback) null);
        super.handleBack();
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        // Undoes the registrations made in initView and also detaches the one-key match floating
        // view.
        AppLifecycleMonitor.getInstance().removeCallback(this);
        OneKeyMatchHelper.detachFloatingView(this);
        GyroscopeSensorManager.getInstance().destroy();
    }

    @Override
    public void onForeground() {
        // Every return to the foreground re-fetches the active data and, if the permission is
        // already held, uploads the location again without prompting.
        AppStartupHelper.getInstance().active2(b -> handleVersionUpdateRetry(b));
        if (PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.uploadLocation();
        }
    }

    /**
     * Follows the same steps as handleVersionUpdateResult: a delayed fragment update on success,
     * then the record key rewritten from the data.
     */
    private void handleVersionUpdateRetry(ApiResult<ActiveResponse> b) throws Exception {
        if (b.isSuccess()) {
            MainThreadHandler.getInstance().postDelayed(() -> onActiveLoadedRetry(b), 200);
        }

        if (b.getData() == null) {
            PreferenceHelper.getInstance().putString("sp.permission.version.update.record", "");
        } else {
            PreferenceHelper.getInstance().putString("sp.permission.version.update.record", GsonHelper.getInstance().getGson().toJson(b.getData()));
        }
    }

    private void onActiveLoadedRetry(ApiResult<ActiveResponse> b){
        homeFragment.setActiveData(b.getData());
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onAllActivitiesDestroyed() {
    }

    public boolean getLocationPrompted() {
        return isSentPermission;
    }

    public void setLocationPrompted(boolean locationPrompted) {
        isSentPermission = locationPrompted;
    }

    private void checkLocationIntercept() {
        boolean isGPSOpen = LocationUtils.isLocationEnabled(this);
        boolean isHaveLocationPermission = PermissionChecker.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Opens the location-required screen only when the user's isEnableLbsIntercept is on and
        // either the location service is off or fine location is not granted; for example, a
        // granted permission with GPS off still opens it.
        if (UserSession.getInstance().getUserInfo().isEnableLbsIntercept() && (!isGPSOpen || !isHaveLocationPermission)) {
            DialogHolder.getDialog().startLocRequireActivity(this);
        }
    }

    public void refreshCheckInfo() {
        presenter.refreshCheckInfo();
    }
}
