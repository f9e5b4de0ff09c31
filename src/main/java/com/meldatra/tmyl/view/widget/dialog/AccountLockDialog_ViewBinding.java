/*
 * Wires the lock dialog's fields to views in its layout, and routes clicks on the contact,
 * acknowledge and detail views to the dialog's single onViewClicked handler. The three clickable
 * views are kept in private fields so unbind can remove their listeners as well as null every
 * bound field. unbind may run only once; a second call throws because the target is already
 * cleared.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AccountLockDialog_ViewBinding implements Unbinder {
  private AccountLockDialog target;

  private View iknowView;

  private View contentView;

  private View detailView;

  public AccountLockDialog_ViewBinding(AccountLockDialog target, View source) {
    this.target = target;

    target.accountlockTitle = Utils.findRequiredViewAsType(source, R.id.accountlock_title, "field 'accountlockTitle'", TextView.class);
    target.accountlockDes = Utils.findRequiredViewAsType(source, R.id.accountlock_des, "field 'accountlockDes'", TextView.class);
    View view;
    // The lookup and the cast are separate steps so the same view can both fill the field and take
    // the click listener. The message names both uses for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.accountlock_contnet, "field 'accountlockContnet' and method 'onViewClicked'");
    target.accountlockContnet = Utils.castView(view, R.id.accountlock_contnet, "field 'accountlockContnet'", TextView.class);
    contentView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once and cannot log out or open the
    // browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountlock_iknow, "field 'accountlockIknow' and method 'onViewClicked'");
    target.accountlockIknow = Utils.castView(view, R.id.accountlock_iknow, "field 'accountlockIknow'", TextView.class);
    iknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountlock_detail, "field 'accountlockDetail' and method 'onViewClicked'");
    target.accountlockDetail = Utils.castView(view, R.id.accountlock_detail, "field 'accountlockDetail'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountlockSubTitle = Utils.findRequiredViewAsType(source, R.id.accountlock_sub_title, "field 'accountlockSubTitle'", TextView.class);
    target.llLockSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_lock_subtitle, "field 'llLockSubtitle'", LinearLayout.class);
    target.llLockDetail = Utils.findRequiredViewAsType(source, R.id.ll_lock_detail, "field 'llLockDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountLockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountlockTitle = null;
    target.accountlockDes = null;
    target.accountlockContnet = null;
    target.accountlockIknow = null;
    target.accountlockDetail = null;
    target.accountlockSubTitle = null;
    target.llLockSubtitle = null;
    target.llLockDetail = null;

    // The listeners are cleared on the stored views because each anonymous listener holds the
    // dialog as its target.
    contentView.setOnClickListener(null);
    contentView = null;
    iknowView.setOnClickListener(null);
    iknowView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
