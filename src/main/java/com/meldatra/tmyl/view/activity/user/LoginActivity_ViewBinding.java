/*
 * Wires LoginActivity's views from its layout. The constructor looks up each required view by id,
 * stores the typed ones in the activity's fields, and routes clicks on the phone, register,
 * privacy and agreement views to the one onViewClicked handler. It keeps each clicked view so
 * unbind can later drop the listeners and clear the fields, and unbind may run only once.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginPhone;

  private View viewLoginRegister;

  private View viewLoginUserPrivacy;

  private View viewLoginAgreementService;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // which is why the text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onViewClicked'");
    target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", Button.class);
    viewLoginPhone = view;
    // DebouncingOnClickListener ignores clicks that come too soon after another, so quick repeated
    // taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", Button.class);
    viewLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only stored for the activity to read, so no listener is set and no view
    // is kept for unbind.
    target.loginPrivacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'loginPrivacy'", CheckBox.class);
    target.loginPrivacyLl = Utils.findRequiredViewAsType(source, R.id.login_privacy_ll, "field 'loginPrivacyLl'", LinearLayout.class);
    // Only a click handler is bound for this view; no field on the activity is set.
    view = Utils.findRequiredView(source, R.id.login_user_privacy, "method 'onViewClicked'");
    viewLoginUserPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement_service, "method 'onViewClicked'");
    viewLoginAgreementService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginRegister = null;
    target.loginPrivacy = null;
    target.loginPrivacyLl = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    viewLoginPhone.setOnClickListener(null);
    viewLoginPhone = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewLoginUserPrivacy.setOnClickListener(null);
    viewLoginUserPrivacy = null;
    viewLoginAgreementService.setOnClickListener(null);
    viewLoginAgreementService = null;
  }
}
