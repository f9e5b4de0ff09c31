/*
 * Settings screen that loads switch states from preferences and the user session, then routes taps
 * to the presenter, to dialogs or to other screens. The presenter reports back through the
 * SettingView callbacks, which show or hide loading, update the cache label, may flip the location
 * switch back, or navigate. Tapping the title eight times opens an app-info dialog; tapping its
 * text eight more times leads through a payment-channel picker and a password prompt to a pay-list
 * request. The server and H5 host rows hand their list choices to the item listeners in this
 * package, which use ipInputDialog to close the manual-entry dialog.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.view.base.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.ActiveResponse;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.contract.SettingContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.SettingPresenter;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.other.TeenagerModeActivity;
import com.meldatra.tmyl.view.activity.wallet.AppPayListTestActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements CompoundButton.OnCheckedChangeListener, SettingContract.SettingView {
    /**
     * The three switches all use this activity as their change listener, and onCheckedChanged
     * tells them apart by view id.
     */
    @BindView(R.id.setting_msg_sound_noti)
    SwitchButton settingMsgSoundNoti; //新消息通知
    @BindView(R.id.setting_gift_noti)
    SwitchButton settingGiftNoti; //礼物通知
    @BindView(R.id.setting_change_server)
    TextView settingChangeServer; //切换服务器
    @BindView(R.id.setting_change_h5_host)
    TextView settingChangeH5Host; //切换h5网址
    @BindView(R.id.setting_clean_cache)
    TextView settingCleanCache; //清理缓存
    @BindView(R.id.setting_location)
    SwitchButton settingLocation; //地理位置显示
    @BindView(R.id.geographic_display)
    LinearLayout geographicDisplay; //地理位置显示
    @BindView(R.id.setting_check_update_tip)
    TextView settingCheckUpdateTip;
    @BindView(R.id.setting_aboutus)
    TextView settingAboutus;
    /**
     * Parsed from the saved update record in initView. It stays null when no record is stored, and
     * then the check-update row only shows an up-to-date toast.
     */
    private ActiveResponse activeResponse;

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.setting);
        // An empty default means no record was saved; the JSON is parsed only when the string is
        // non-empty, so activeResponse can remain null.
        String versionRecord = PreferenceHelper.getInstance().getString("sp.permission.version.update.record", "");
        if (!TextUtils.isEmpty(versionRecord)) {
            activeResponse = GsonHelper.getInstance().getGson().fromJson(versionRecord, ActiveResponse.class);
            if (activeResponse != null && activeResponse.isCanUpdate()) {
                settingCheckUpdateTip.setText(activeResponse.getUpdateTip());
            }
        }
        // Gone views receive no taps, so the server and H5 cases in onViewClicked do nothing while
        // these rows stay hidden.
        settingChangeServer.setVisibility(View.GONE);
        settingChangeH5Host.setVisibility(View.GONE);

        // Each switch gets its stored state before its listener is attached, so restoring state
        // writes no preference, toggles no notification and calls no presenter. Gift and message
        // sound default to on when nothing is saved.
        settingGiftNoti.setChecked(PreferenceHelper.getInstance().getBoolean("noti_gift", true));
        settingGiftNoti.setOnCheckedChangeListener(this);
        // setCheckedNoEvent also sets the state without firing a listener, which keeps this
        // restore silent on its own.
        settingMsgSoundNoti.setCheckedNoEvent(PreferenceHelper.getInstance().getBoolean("rc.notification", true));
        settingMsgSoundNoti.setOnCheckedChangeListener(this);
        // The location switch mirrors the session user's imprint flag rather than a local
        // preference.
        settingLocation.setChecked(UserSession.getInstance().getUserInfo().isEnableImprint());
        settingLocation.setOnCheckedChangeListener(this);

        // Title taps drive the eight-tap sequence in onTitleClicked. The cache size is requested
        // right away, and its text arrives in onCacheSizeResult.
        title.setOnClickListener(this::onTitleClicked);
        ((SettingPresenter) presenter).loadCacheSize();
    }

    private void onTitleClicked(View v) {
        // Taps are counted over the activity's lifetime; the eighth opens the info dialog and
        // resets the count, so the sixteenth tap opens it again.
        titleTapCount++;
        if (titleTapCount == EASTER_EGG_MAX_TAPS) {
            // The layout is inflated without a parent, and only its text view becomes the dialog's
            // custom view.
            @SuppressLint("InflateParams") TextView textView = (TextView) View.inflate(this, R.layout.dialog_eggs, null).findViewById(R.id.dialog_eggs_appinfo);
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(R.string.app_name)
                    .customView(textView, true)
                    .show();
            textView.setText(AppInfoHelper.buildAppInfo());
            // Each tap on the info text goes to onEasterEggTapped together with this dialog, so
            // the eighth tap can dismiss it.
            textView.setOnClickListener(v2 -> onEasterEggTapped(dialog, v2));
            titleTapCount = 0;
        }

    }

    private void onEasterEggTapped(final MaterialDialog dialog, final View v) {
        // The counter is a field rather than per dialog, so taps made in an earlier info dialog
        // still count toward the eight.
        easterEggTapCount++;
        if (easterEggTapCount == EASTER_EGG_MAX_TAPS) {
            dialog.dismiss();
            // The info dialog is dismissed before the payment picker opens, so only one dialog
            // shows at a time.
            showPayMethodDialog();
            easterEggTapCount = 0;
        }
    }

    //选择微信还是支付宝
    private void showPayMethodDialog() {
        // Two channels are offered, with the first one preselected.
        new MaterialDialog.Builder(this)
                .title("支付方式")
                .items(new String[]{"微信", "支付宝"})
                .itemsCallbackSingleChoice(0, (dialog, view, which, text) -> {
                    dialog.dismiss();
                    // Index 0 maps to WEIXIN_APP and any other index maps to ALIPAY; for example,
                    // which = 1 gives ALIPAY.
                    showPasswordDialog(which == 0 ? OrderType.WEIXIN_APP : OrderType.ALIPAY);
                    // Returning true accepts the selection.
                    return true;
                })
                .positiveText("选择")
                .show();
    }

    /**
     * The field takes 1 to 16 characters and rejects empty input; its callback hands the text and
     * the chosen channel to submitPassword.
     */
    private void showPasswordDialog(final OrderType payChannel) {
        new MaterialDialog.Builder(this)
                .title("密码")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(1, 16)
                .positiveText("提交")
                .input("请输入密码", "", false, (dialog, input) -> submitPassword(payChannel, dialog, input))
                .show();
    }

    /**
     * Closes the prompt, then sends the password and channel as an AppPayListRequest. The
     * presenter reports through onAppPayListStart and then onAppPayListSuccess or
     * onAppPayListFailed.
     */
    private void submitPassword(OrderType payChannel, MaterialDialog dialog, CharSequence input) {
        dialog.dismiss();
        String password = input.toString();
        ((SettingPresenter) presenter).getAppPayList(new AppPayListRequest(password, payChannel));
    }

    /**
     * True from onCacheCleanStart until onCacheSizeResult or onCacheCleanFailed; while it is set,
     * a clean tap only shows a hint toast.
     */
    private boolean cleaningCache = false;
    private int titleTapCount = 0;
    /**
     * Tap threshold shared by both counters: taps on the title and taps on the app-info text.
     */
    private final int EASTER_EGG_MAX_TAPS = 8;
    private int easterEggTapCount = 0;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        // b is the new checked state of whichever switch changed.
        switch (buttonView.getId()) {
            case R.id.setting_gift_noti: {
                // Only the gift switch writes a preference here, under the same key that initView
                // reads.
                PreferenceHelper.getInstance().putBoolean("noti_gift", b);
            }
            break;
            // The new state is not passed on: the presenter switches the imprint setting, and
            // onEnableImprintSuccess may flip the switch back.
            case R.id.setting_location: {
                ((SettingPresenter) presenter).switchEnableImprint();
            }
            break;
            case R.id.setting_msg_sound_noti: {
                // The message sound state goes to RongCloudManager rather than to a preference
                // written here.
                RongCloudManager rongCloudManager = RongCloudManager.getInstance();
                rongCloudManager.setPrivateNotificationEnabled(b);
            }
            break;
        }
    }

    private void showServerDialog() {
        // The items double as the listener's URL table: positions 0 and 1 are preset servers and
        // position 2 is the manual-entry row.
        String[] items = {"http://dev-api-1.example/api/2/", "http://dev-api-2.example/api/2/", "手动输入"};
        // The title shows the current server URL and warns that a switch needs an app restart.
        String title = "当前服务器地址：\n" + AppInfoHelper.getServerUrl() + "\n切换服务器之后必须重启app";
        DialogHolder.getDialog().showListDialog(this, title, items, new ServerItemClickListener(this, items));
    }

    private void showH5HostDialog() {
        // Laid out like the server list: two preset H5 hosts plus a manual-entry row at position
        // 2, resolved by H5ItemClickListener.
        String[] items = {"http://192.168.3.36:8080/", "http://192.168.3.23:8080/", "手动输入"};
        String title = "当前h5地址：\n" + AppInfoHelper.getServerUrl();
        DialogHolder.getDialog().showListDialog(this, title, items, new H5ItemClickListener(this, items));
    }

    /**
     * Holds the manual-entry dialog opened by the item listeners, and their input listeners
     * dismiss it after a confirm. It is null until one of those dialogs is opened.
     */
    androidx.fragment.app.DialogFragment ipInputDialog = null;

    @SingleClick
    @OnClick({R.id.setting_privacy, R.id.setting_logout, R.id.setting_change_server, R.id.setting_change_h5_host, R.id.setting_clean_cache,
            R.id.setting_term_of_service, R.id.setting_privacy_policy,
            R.id.setting_check_update, R.id.setting_aboutus, R.id.setting_teenagermode})
    public void onViewClicked(View view) {
        // One handler serves every row listed in @OnClick and dispatches by view id. The
        // teenager-mode row first fetches the current state, and TeenagerModeActivity opens only
        // from onNonageModeStateSuccess.
        switch (view.getId()) {
            //青少年模式
            case R.id.setting_teenagermode:
                ((SettingPresenter) presenter).getNonageModeState();
                break;
            case R.id.setting_privacy:
                openActivity(PrivacySettingActivity.class);
                break;
            case R.id.setting_logout:
                // A user without a bound mobile number gets the bind-phone dialog instead of the
                // exit confirmation, so logout is offered only once a number exists.
                if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getMobile())) {
                    DialogHolder.getDialog().showBindPhoneDialog(this);
                } else {
                    // The confirm button runs onLogoutConfirmed, which starts the presenter
                    // logout; progress comes back through onLogoutStart, then hideStatusLoading or
                    // onLogoutFailed.
                    DialogHolder.getDialog()
                            .showConfirmDialog(
                                    this,
                                    getString(R.string.exit_hint),
                                    getString(R.string.exit_is_confirm),
                                    getString(R.string.cancel),
                                    getString(R.string.exit), null,
                                    this::onLogoutConfirmed
                            );
                }
                break;
            case R.id.setting_change_server: {
                showServerDialog();
            }
            break;
            case R.id.setting_change_h5_host: {
                showH5HostDialog();
            }
            break;
            case R.id.setting_clean_cache: {
                // A clean already in progress only shows a hint; otherwise confirming leads to
                // onCleanCacheConfirmed.
                if (cleaningCache) {
                    DialogHolder.getToaster().showToast(this, R.string.cache_cleaning_hint);
                } else {
                    DialogHolder.getDialog().showConfirmDialog(
                            this,
                            getString(R.string.clean_cache_title),
                            getString(R.string.clean_cache_content),
                            getString(R.string.cancel),
                            getString(R.string.clean_cache_confirm), null,
                            this::onCleanCacheConfirmed);
                }
            }
            break;
            case R.id.setting_term_of_service: {
                PrivacyActivity.start(this, Privacy.Register);
            }
            break;
            case R.id.setting_privacy_policy: {
                PrivacyActivity.start(this, Privacy.Privacy);
            }
            break;
            case R.id.setting_aboutus:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.setting_check_update: {
                // Uses the record parsed in initView: with no record, or a record that allows no
                // update, the tap only shows an up-to-date toast.
                if (activeResponse != null && activeResponse.isCanUpdate()) {
                    // Opens the in-app version update page by its relative path through
                    // HybridNavigator.
                    HybridNavigator.openBrowser(this, null, "app_h5/#/pages/user/update/versionupdate/versionupdate", true, false);
                } else {
                    DialogHolder.getToaster().showToast(this, "您当前已经是最新版本了");
                }
            }
            break;
        }
    }

    private void onCleanCacheConfirmed(final View v) {
        ((SettingPresenter) presenter).cleanCache();
    }

    private void onLogoutConfirmed(View v) {
        ((SettingPresenter) presenter).logout();
    }

    @Override
    public void onCacheCleanStart() {
        // Raises the guard checked in onViewClicked and replaces the cache label with an
        // in-progress text.
        cleaningCache = true;
        settingCleanCache.setText(getString(R.string.clean_cache_ing));
    }

    @Override
    public void onCacheReading() {
        settingCleanCache.setText(getString(R.string.read_cache_ing));
    }

    @Override
    public void onCacheCleanFailed(String error) {
        // Clears the guard so the user can start another clean.
        cleaningCache = false;
        DialogHolder.getToaster().showToast(this, error);
    }

    @Override
    public void onCacheSizeResult(String content) {
        // A size result ends any clean in progress and replaces the in-progress label with the new
        // size text.
        cleaningCache = false;
        settingCleanCache.setText(content);
    }

    @Override
    public void hideStatusLoading() {
        hideLoading();
        // Finishes every activity in the stack, this one included, then opens the login activity,
        // so navigation starts over at login.
        ActivityStack.getInstance().finishAllActivity();
        openActivity(HybridNavigator.getLoginActivityClass());
    }

    @Override
    public void onLogoutStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onLogoutFailed(String error) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, error);
    }

    @Override
    public void onAppPayListSuccess(AppPayListRequest request, AppPayListResponse response) {
        hideLoading();
        Bundle bundle = new Bundle();
        // The response and the original request travel under the keys data and payRequest.
        bundle.putSerializable("data", response);
        bundle.putSerializable("payRequest", request);
        openActivityWithBundle(AppPayListTestActivity.class, bundle);
    }

    @Override
    public void onAppPayListStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onAppPayListFailed(String error) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, error);
    }

    @Override
    public void onEnableImprintSuccess(EnableImprintVo enableImprintVo) {
        hideLoading();
        if (enableImprintVo.isShowPop()) {
            // When the server asks for the popup, the switch returns to its state before the tap
            // without firing onCheckedChanged again, and then the party VIP dialog is shown; for
            // example, turning location on puts the switch back to off.
            settingLocation.setCheckedNoEvent(!settingLocation.isChecked());
            DialogHolder.getDialog().showBecomePartyVipDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onEnableImprintStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onEnableImprintFailed(String error) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, error);
    }

    @Override
    public void onNonageModeStateSuccess(NonageModeStateResponse response) {
        hideLoading();
        // Opens the teenager-mode screen with the on or off state returned by the server.
        TeenagerModeActivity.start(this, response.isModeState());
    }
}
