/*
 * Binds the settings screen's views to SettingActivity fields and sends taps on ten of them to its
 * single onViewClicked. The constructor finds each view by id in source, failing at once if one is
 * missing or has another type. It keeps each tappable view so unbind can detach its listener. Six
 * tappable rows are bound for the click only and have no activity field; unbind must run once, and
 * a second call throws.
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

/**
 * Owns the stored tappable views between construction and unbind. The switches and the layout
 * bound below are not kept here, since they have no listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One reference per tappable view, kept so unbind can remove its listener after the activity's
   * fields are set to null.
   */
  private View viewSettingChangeServer;

  private View viewSettingChangeH5Host;

  private View viewSettingCleanCache;

  private View viewSettingAboutus;

  private View viewSettingPrivacy;

  private View viewSettingLogout;

  private View viewSettingTermOfService;

  private View viewSettingPrivacyPolicy;

  private View viewSettingCheckUpdate;

  private View viewSettingTeenagermode;

  /**
   * Every id below must exist in source with the named type, or binding throws, so removing a row
   * from the layout makes this screen fail when it opens.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The two notification switches are bound only as fields; any toggle handling has to be set by
    // the activity itself.
    target.settingMsgSoundNoti = Utils.findRequiredViewAsType(source, R.id.setting_msg_sound_noti, "field 'settingMsgSoundNoti'", SwitchButton.class);
    target.settingGiftNoti = Utils.findRequiredViewAsType(source, R.id.setting_gift_noti, "field 'settingGiftNoti'", SwitchButton.class);
    // Bound both as a field and for clicks, so the activity can reach this row as a view and also
    // receive its taps.
    view = Utils.findRequiredView(source, R.id.setting_change_server, "field 'settingChangeServer' and method 'onViewClicked'");
    target.settingChangeServer = Utils.castView(view, R.id.setting_change_server, "field 'settingChangeServer'", TextView.class);
    viewSettingChangeServer = view;
    // After one click, further clicks are dropped until the main thread has run the reset the
    // listener posts, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the listeners pass the tapped view to the same method, which must tell the rows
        // apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_h5_host, "field 'settingChangeH5Host' and method 'onViewClicked'");
    target.settingChangeH5Host = Utils.castView(view, R.id.setting_change_h5_host, "field 'settingChangeH5Host'", TextView.class);
    viewSettingChangeH5Host = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clean_cache, "field 'settingCleanCache' and method 'onViewClicked'");
    target.settingCleanCache = Utils.castView(view, R.id.setting_clean_cache, "field 'settingCleanCache'", TextView.class);
    viewSettingCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location switch, its layout and the update tip have no listener and are reached only
    // through the activity's fields.
    target.settingLocation = Utils.findRequiredViewAsType(source, R.id.setting_location, "field 'settingLocation'", SwitchButton.class);
    target.geographicDisplay = Utils.findRequiredViewAsType(source, R.id.geographic_display, "field 'geographicDisplay'", LinearLayout.class);
    target.settingCheckUpdateTip = Utils.findRequiredViewAsType(source, R.id.setting_check_update_tip, "field 'settingCheckUpdateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_aboutus, "field 'settingAboutus' and method 'onViewClicked'");
    target.settingAboutus = Utils.castView(view, R.id.setting_aboutus, "field 'settingAboutus'", TextView.class);
    viewSettingAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the rows are bound for the click only: each view is kept in this class, but no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onViewClicked'");
    viewSettingPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    viewSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_term_of_service, "method 'onViewClicked'");
    viewSettingTermOfService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_policy, "method 'onViewClicked'");
    viewSettingPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check_update, "method 'onViewClicked'");
    viewSettingCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_teenagermode, "method 'onViewClicked'");
    viewSettingTeenagermode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once: target is taken and set to null first, so a second call throws. Then the nine
   * activity fields are cleared and all ten listeners removed.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingMsgSoundNoti = null;
    target.settingGiftNoti = null;
    target.settingChangeServer = null;
    target.settingChangeH5Host = null;
    target.settingCleanCache = null;
    target.settingLocation = null;
    target.geographicDisplay = null;
    target.settingCheckUpdateTip = null;
    target.settingAboutus = null;

    // Each anonymous listener holds the activity through target, so detaching it lets the views
    // drop that link.
    viewSettingChangeServer.setOnClickListener(null);
    viewSettingChangeServer = null;
    viewSettingChangeH5Host.setOnClickListener(null);
    viewSettingChangeH5Host = null;
    viewSettingCleanCache.setOnClickListener(null);
    viewSettingCleanCache = null;
    viewSettingAboutus.setOnClickListener(null);
    viewSettingAboutus = null;
    viewSettingPrivacy.setOnClickListener(null);
    viewSettingPrivacy = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
    viewSettingTermOfService.setOnClickListener(null);
    viewSettingTermOfService = null;
    viewSettingPrivacyPolicy.setOnClickListener(null);
    viewSettingPrivacyPolicy = null;
    viewSettingCheckUpdate.setOnClickListener(null);
    viewSettingCheckUpdate = null;
    viewSettingTeenagermode.setOnClickListener(null);
    viewSettingTeenagermode = null;
  }
}
