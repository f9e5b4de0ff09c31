/*
 * ButterKnife binding for MessageFragment. The constructor looks up every annotated view in the
 * inflated layout by id, stores it in the fragment's field, and attaches click listeners to the
 * four views that route to onBindClick. It keeps its own references to those four views so unbind
 * can detach the listeners after the fragment's fields have been nulled. unbind may run once: it
 * clears the target first, and a second call throws.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MessageFragment target;

  /**
   * Kept separately from target.messageContact so that unbind can still reach the view to remove
   * its listener.
   */
  private View viewMessageContact;

  private View viewBtnClose;

  private View viewBtnOpenNotify;

  private View viewCtlLayout;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // "Required" lookups fail with an exception naming the field when the layout lacks the id or
    // the view has the wrong type.
    target.messageTablelayout = Utils.findRequiredViewAsType(source, R.id.message_tablelayout, "field 'messageTablelayout'", SlidingTabLayout2.class);
    target.messageViewpager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'messageViewpager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.message_contact, "field 'messageContact' and method 'onBindClick'");
    target.messageContact = Utils.castView(view, R.id.message_contact, "field 'messageContact'", ImageView.class);
    viewMessageContact = view;
    // ButterKnife's debouncing listener drops extra taps that arrive before the main thread
    // re-enables clicks, on top of the fragment's own interval gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.messageUserShortId = Utils.findRequiredViewAsType(source, R.id.message_user_short_id, "field 'messageUserShortId'", TextView.class);
    target.ivNotifyTip = Utils.findRequiredViewAsType(source, R.id.iv_notify_tip, "field 'ivNotifyTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onBindClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_notify, "field 'btnOpenNotify' and method 'onBindClick'");
    target.btnOpenNotify = Utils.castView(view, R.id.btn_open_notify, "field 'btnOpenNotify'", SuperButton.class);
    viewBtnOpenNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // ctl_layout is wired to onBindClick as well, but onBindClickBody has no case for its id.
    view = Utils.findRequiredView(source, R.id.ctl_layout, "field 'ctlLayout' and method 'onBindClick'");
    target.ctlLayout = Utils.castView(view, R.id.ctl_layout, "field 'ctlLayout'", SuperConstraintLayout.class);
    viewCtlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    target.tvNotifyDesc = Utils.findRequiredViewAsType(source, R.id.tv_notify_desc, "field 'tvNotifyDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target before the fields turns a second unbind into an IllegalStateException rather
    // than repeated work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTablelayout = null;
    target.messageViewpager = null;
    target.messageContact = null;
    target.messageUserShortId = null;
    target.ivNotifyTip = null;
    target.btnClose = null;
    target.btnOpenNotify = null;
    target.ctlLayout = null;
    target.tvNotifyTitle = null;
    target.tvNotifyDesc = null;

    // The listeners are removed here because the anonymous listeners capture the fragment.
    viewMessageContact.setOnClickListener(null);
    viewMessageContact = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnOpenNotify.setOnClickListener(null);
    viewBtnOpenNotify = null;
    viewCtlLayout.setOnClickListener(null);
    viewCtlLayout = null;
  }
}
