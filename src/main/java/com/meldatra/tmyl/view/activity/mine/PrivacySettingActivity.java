/*
 * Shows the privacy settings screen: four system permissions with their granted state, three
 * switches, links to web pages, and entries for cancelling the account or unbinding WeChat. The ad
 * and recommend switches write straight to local preferences. The gift-wall switch sends a toggle
 * request and only stores its new state in the user session once the server accepts it. Row clicks
 * go through onViewClicked into confirm dialogs whose callbacks call CancelAccountPresenter, and
 * the ContentStatusContract.View2 callbacks at the end show progress and outcome. Permission
 * labels and the WeChat row are recomputed on every onResume, so they follow changes made in
 * system settings.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.view.base.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MsgSwitchType;
import com.meldatra.tmyl.bean.request.MsgSwitchRequest;
import com.meldatra.tmyl.bean.vo.MsgSwitchVO;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.contract.ContentStatusContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.CancelAccountPresenter;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.util.PermissionPageUtils;

public class PrivacySettingActivity extends BaseActivity
    implements CompoundButton.OnCheckedChangeListener, ContentStatusContract.View2 {

  @BindView(R.id.privacy_setting_location) TextView privacySettingLocation;

  @BindView(R.id.privacy_setting_location_enable) TextView privacySettingLocationEnable;

  @BindView(R.id.privacy_setting_camera) TextView privacySettingCamera;

  @BindView(R.id.privacy_setting_camera_enable) TextView privacySettingCameraEnable;

  @BindView(R.id.privacy_setting_file) TextView privacySettingFile;

  @BindView(R.id.privacy_setting_file_enable) TextView privacySettingFileEnable;

  @BindView(R.id.privacy_setting_record) TextView privacySettingRecord;

  @BindView(R.id.privacy_setting_record_enable) TextView privacySettingRecordEnable;

  @BindView(R.id.privacy_logout) LinearLayout privacyLogout;

  @BindView(R.id.privacy_logout_wx) LinearLayout privacyLogoutWx;

  @BindView(R.id.setting_ad) SwitchButton settingAd;

  @BindView(R.id.setting_recommend) SwitchButton settingRecommend;

  @BindView(R.id.setting_gift_wall) SwitchButton settingGiftWall;

  @Override public int getLayoutId() {
    return R.layout.activity_privacy;
  }

  @Override public CancelAccountPresenter createPresenter() {
    return new CancelAccountPresenter();
  }

  @Override public void initView(Bundle savedInstanceState) {
    setTitleText(R.string.privacy_setting);
    initView();
  }

  private void initView() {
    // Each permission label is formatted with the app name as its argument before it is shown.
    privacySettingLocation.setText(getString(R.string.privacy_location, getString(R.string.app_name)));
    privacySettingCamera.setText(getString(R.string.privacy_camera, getString(R.string.app_name)));
    privacySettingFile.setText(getString(R.string.privacy_file, getString(R.string.app_name)));
    privacySettingRecord.setText(getString(R.string.privacy_record, getString(R.string.app_name)));

    // setCheckedNoEvent restores the stored state without calling onCheckedChanged. A missing key
    // defaults to true, so on first run both switches show as on.
    settingAd.setCheckedNoEvent(PreferenceHelper.getInstance().getBoolean("sp.ad", true));
    settingRecommend.setCheckedNoEvent(PreferenceHelper.getInstance().getBoolean("sp.recommend", true));

    // The gift-wall switch is inverted: checked means the wall is hidden, so isShowGiftWall()
    // returning true leaves the switch off. With no MsgSwitchVO the switch keeps its layout
    // default.
    MsgSwitchVO msgSwitchVO = UserSession.getInstance().getUserInfo().getMsgSwitchVO();
    if (msgSwitchVO != null) {
      settingGiftWall.setCheckedNoEvent(!msgSwitchVO.isShowGiftWall());
    }

    // Listeners are attached only after the initial states are set, so restoring them never
    // triggers a preference write or a network request.
    settingAd.setOnCheckedChangeListener(this);
    settingRecommend.setOnCheckedChangeListener(this);
    settingGiftWall.setOnCheckedChangeListener(this);
  }

  /**
   * Dispatches by view id. The first two switches persist the new value locally with no server
   * call; the gift-wall switch goes to the server.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    int id = buttonView.getId();
    if (id == R.id.setting_ad) {
      PreferenceHelper.getInstance().putBoolean("sp.ad", isChecked);
    } else if (id == R.id.setting_recommend) {
      PreferenceHelper.getInstance().putBoolean("sp.recommend", isChecked);
    } else if (id == R.id.setting_gift_wall) {
      // The request carries only the switch type, not isChecked, so the server flips its own
      // value. The local copy is updated only in onSuccess.
      SapiProvider.getSapi().msgSwitch(new MsgSwitchRequest(MsgSwitchType.SHOW_GIFT_WALL))
          .compose(LifecycleTransformer.bindLifecycle(this))
          .subscribe(new ApiCallback<Object>() {
            // Disabling the switch while the request is in flight stops a second toggle from
            // sending another flip before the first is answered.
            @Override public void onSubscribe(Disposable disposable) {
              settingGiftWall.setEnabled(false);
            }

            @Override public void onError(ApiException apiException) {
              settingGiftWall.setEnabled(true);
              // Reverts the switch without firing the listener again. For example, a failed
              // attempt to turn it on sets it back to off and sends no new request.
              settingGiftWall.setCheckedNoEvent(!isChecked);
              DialogHolder.getToaster().showToast(getActivity(), apiException.getErrorMessage());
            }

            @Override public void onSuccess(Object o) {
              settingGiftWall.setEnabled(true);
              MsgSwitchVO msgSwitchVO = UserSession.getInstance().getUserInfo().getMsgSwitchVO();
              if (msgSwitchVO != null) {
                // Stored inverted to match the switch, then the whole user is saved so the next
                // initView reads the new value.
                msgSwitchVO.setShowGiftWall(!isChecked);
              }
              UserSession.getInstance().saveUser();
            }
          });
    }
  }

  // Clicks here are throttled by SingleClickAspect.
  @OnClick({
      R.id.privacy_info_collect,
      R.id.privacy_sdk,
      R.id.privacy_setting_location_enable_ll,
      R.id.privacy_setting_camera_enable_ll,
      R.id.privacy_setting_file_enable_ll,
      R.id.privacy_setting_record_enable_ll,
      R.id.privacy_logout,
      R.id.privacy_logout_wx,
      R.id.privacy_image_licensing
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.privacy_info_collect:
        HybridNavigator.openBrowser(this,null,"private/privateInfo.html", true, false);
        break;
      case R.id.privacy_sdk:
        HybridNavigator.openBrowser(this,null,"private/thridSdkList.html", true, false);
        break;
      // All four permission rows open the same system permission page. The labels catch up in
      // onResume when the user comes back.
      case R.id.privacy_setting_location_enable_ll:
      case R.id.privacy_setting_camera_enable_ll:
      case R.id.privacy_setting_file_enable_ll:
      case R.id.privacy_setting_record_enable_ll:
        new PermissionPageUtils(this).jumpPermissionPage();
        break;
      case R.id.privacy_logout:
        // The confirm button's callback is onLogoutClicked, which then chooses between the
        // bind-phone dialog and the logout dialog.
        DialogHolder.getDialogFactory().showConfirm(
            this,
            getString(R.string.logout_hint),
            getString(R.string.logout_is_confirm),
            getString(R.string.cancel),
            getString(R.string.logout2),
            this::onLogoutClicked
        );
        break;
      case R.id.privacy_logout_wx:
        DialogHolder.getDialogFactory().showConfirm(
            this,
            getString(R.string.logout_hint),
            getString(R.string.unbind_weChat_msg),
            getString(R.string.cancel),
            getString(R.string.logout2),
            this::onUnbindWeChatClicked
        );
        break;
      case R.id.privacy_image_licensing:
        // The link comes from the locally stored config; if that value is empty or missing the
        // click does nothing.
        String url = DatabaseManager.getInstance().getConfigDao().getConfigValue("rightToPortraitAgreement");
        if (!TextUtils.isEmpty(url)) {
          HybridNavigator.openBrowser(getActivity(),"", url, true, false);
        }
        break;
    }
  }

  /**
   * The logout dialog is given the phone and hands back a verification code. With no usable phone
   * (empty, or the literal text "null") the bind-phone dialog is shown instead and no cancellation
   * starts.
   */
  private void onLogoutClicked(View view) {
    final String phone = UserSession.getInstance().getUserInfo().getMobile();
    if (TextUtils.isEmpty(phone) || phone.equals("null")) {
      DialogHolder.getDialog().showLogoutBindphoneDialog(this);
    } else {
      DialogHolder.getDialog().showLogOutDialog(this, phone, this::onLogoutConfirmed);
    }
  }

  /**
   * Passes the code from the logout dialog to the presenter; the result arrives through the status
   * callbacks below.
   */
  private void onLogoutConfirmed(String verifyCode) {
    ((CancelAccountPresenter) presenter).cancelAccount(verifyCode);
  }

  /**
   * The clicked view is not used; unbinding takes no input from the dialog.
   */
  private void onUnbindWeChatClicked(View view) {
    ((CancelAccountPresenter) presenter).unbindWx();
  }

  @Override protected void onResume() {
    super.onResume();
    refreshPermissionStatus();
  }

  /**
   * Each label shows the opened text or the go-to-settings text; a denied camera permission, for
   * example, shows tosetting. The WeChat unbind row is visible only while the stored user has a
   * non-empty WeChat open id.
   */
  private void refreshPermissionStatus() {
    boolean isLocationPermissionOpen = permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    boolean isCameraPermissionOpen = permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA);
    boolean isFilePermissionOpen = permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    boolean isRecordPermissionOpen = permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, Manifest.permission.RECORD_AUDIO);

    privacySettingLocationEnable.setText(getString(isLocationPermissionOpen ? R.string.opened : R.string.tosetting));
    privacySettingCameraEnable.setText(getString(isCameraPermissionOpen ? R.string.opened : R.string.tosetting));
    privacySettingFileEnable.setText(getString(isFilePermissionOpen ? R.string.opened : R.string.tosetting));
    privacySettingRecordEnable.setText(getString(isRecordPermissionOpen ? R.string.opened : R.string.tosetting));

    if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getWxOpenid())) {
      privacyLogoutWx.setVisibility(View.GONE);
    } else {
      privacyLogoutWx.setVisibility(View.VISIBLE);
    }
  }

  @Override public void showStatusLoading() {
    showLoading(R.string.waitting);
  }

  @Override public void onStatusError(String message) {
    hideLoading();
    DialogHolder.getToaster().showToast(this, message);
  }

  /**
   * Serves as the account-cancellation success step. Every activity in the stack is finished
   * before the login screen opens, so back cannot return to a logged-in screen.
   */
  @Override public void hideStatusLoading() {
    hideLoading();
    DialogHolder.getToaster().showToast(this, R.string.logoff_success);
    ActivityStack.getInstance().finishAllActivity();
    openActivity(HybridNavigator.getLoginActivityClass());
  }

  /**
   * showStatusEmpty, onStatusFailure and hideStatusEmpty form a second loading, error and success
   * set; its success step clears the WeChat binding.
   */
  @Override public void showStatusEmpty() {
    showLoading(R.string.waitting);
  }

  @Override public void onStatusFailure(String error) {
    hideLoading();
    DialogHolder.getToaster().showToast(this, error);
  }

  @Override public void hideStatusEmpty() {
    hideLoading();
    privacyLogoutWx.setVisibility(View.GONE);
    DialogHolder.getToaster().showToast(this, getString(R.string.logout_wx_success));
    // Clearing the open id and saving the user keeps the row hidden on later onResume calls, since
    // refreshPermissionStatus checks that id.
    UserSession.getInstance().getUserInfo().setWxOpenid("");
    UserSession.getInstance().saveUser();
  }
}
