/*
 * Connects PrivacySettingActivity to its inflated layout. The constructor finds each annotated
 * view by id, assigns it to the matching activity field, and gives nine clickable views a listener
 * that forwards to onViewClicked. Each clickable view is kept in a clickView field so that unbind
 * can detach its listener later. unbind reverses the constructor, may run only once, and leaves
 * every bound field of the activity null.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PrivacySettingActivity target;

  /**
   * clickView0 to clickView8 hold the nine click targets in binding order: logout, WeChat unbind,
   * location, camera, file, image licensing, record, info collect and SDK list.
   */
  private View clickView0;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  private View clickView6;

  private View clickView7;

  private View clickView8;

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with that id or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.privacySettingLocation = Utils.findRequiredViewAsType(source, R.id.privacy_setting_location, "field 'privacySettingLocation'", TextView.class);
    target.privacySettingLocationEnable = Utils.findRequiredViewAsType(source, R.id.privacy_setting_location_enable, "field 'privacySettingLocationEnable'", TextView.class);
    target.privacySettingCamera = Utils.findRequiredViewAsType(source, R.id.privacy_setting_camera, "field 'privacySettingCamera'", TextView.class);
    target.privacySettingCameraEnable = Utils.findRequiredViewAsType(source, R.id.privacy_setting_camera_enable, "field 'privacySettingCameraEnable'", TextView.class);
    target.privacySettingFile = Utils.findRequiredViewAsType(source, R.id.privacy_setting_file, "field 'privacySettingFile'", TextView.class);
    target.privacySettingFileEnable = Utils.findRequiredViewAsType(source, R.id.privacy_setting_file_enable, "field 'privacySettingFileEnable'", TextView.class);
    target.privacySettingRecord = Utils.findRequiredViewAsType(source, R.id.privacy_setting_record, "field 'privacySettingRecord'", TextView.class);
    target.privacySettingRecordEnable = Utils.findRequiredViewAsType(source, R.id.privacy_setting_record_enable, "field 'privacySettingRecordEnable'", TextView.class);
    // privacy_logout is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.privacy_logout, "field 'privacyLogout' and method 'onViewClicked'");
    target.privacyLogout = Utils.castView(view, R.id.privacy_logout, "field 'privacyLogout'", LinearLayout.class);
    clickView0 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run on
    // the main thread. It then calls doClick, which passes the clicked view on so onViewClicked
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_logout_wx, "field 'privacyLogoutWx' and method 'onViewClicked'");
    target.privacyLogoutWx = Utils.castView(view, R.id.privacy_logout_wx, "field 'privacyLogoutWx'", LinearLayout.class);
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three switches are only assigned here; their change listeners are attached by the
    // activity itself in initView.
    target.settingAd = Utils.findRequiredViewAsType(source, R.id.setting_ad, "field 'settingAd'", SwitchButton.class);
    target.settingRecommend = Utils.findRequiredViewAsType(source, R.id.setting_recommend, "field 'settingRecommend'", SwitchButton.class);
    target.settingGiftWall = Utils.findRequiredViewAsType(source, R.id.setting_gift_wall, "field 'settingGiftWall'", SwitchButton.class);
    // Views bound only for clicks are not stored on the activity; they are held only in clickView
    // fields.
    view = Utils.findRequiredView(source, R.id.privacy_setting_location_enable_ll, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_camera_enable_ll, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_file_enable_ll, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_image_licensing, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_record_enable_ll, "method 'onViewClicked'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_info_collect, "method 'onViewClicked'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_sdk, "method 'onViewClicked'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second call throws here instead of running the release steps again on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views once binding ends.
    target.privacySettingLocation = null;
    target.privacySettingLocationEnable = null;
    target.privacySettingCamera = null;
    target.privacySettingCameraEnable = null;
    target.privacySettingFile = null;
    target.privacySettingFileEnable = null;
    target.privacySettingRecord = null;
    target.privacySettingRecordEnable = null;
    target.privacyLogout = null;
    target.privacyLogoutWx = null;
    target.settingAd = null;
    target.settingRecommend = null;
    target.settingGiftWall = null;

    // Removing each listener stops clicks after unbind from reaching onViewClicked on an activity
    // whose fields are now null.
    clickView0.setOnClickListener(null);
    clickView0 = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
  }
}
