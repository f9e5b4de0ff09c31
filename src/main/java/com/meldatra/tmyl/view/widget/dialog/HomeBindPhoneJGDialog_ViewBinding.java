/*
 * Wires HomeBindPhoneJGDialog's thirteen view fields to views of the inflated layout and routes
 * clicks on its four interactive views, the close icon, receive label, switch label and send-code
 * button, to the dialog's onViewClicked, which picks the action by view id. ButterKnife.bind in
 * the dialog's initView creates this binding after setContentView, so every field is filled before
 * setupData touches it. unbind clears each field and listener once; a second call throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class HomeBindPhoneJGDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
     */
    private HomeBindPhoneJGDialog target;
    /**
     * The four clickable views are held apart from the dialog's fields so unbind can remove their
     * listeners after it has nulled those fields.
     */
    private View viewDialogCommonClose;
    private View viewBindPhoneReceive;
    private View viewBindPhoneSwitch;
    private View viewBindphoneSendAuthcode;

    public HomeBindPhoneJGDialog_ViewBinding(final HomeBindPhoneJGDialog homeBindPhoneJGDialog, View view) {
        this.target = homeBindPhoneJGDialog;
        // Clickable views are looked up untyped first, so the error message can name both the
        // field and the method, then cast to the declared field type.
        View close = Utils.findRequiredView(view, R.id.dialog_common_close, "field 'dialogCommonClose' and method 'onViewClicked'");
        homeBindPhoneJGDialog.dialogCommonClose = Utils.castView(close, R.id.dialog_common_close, "field 'dialogCommonClose'", ImageView.class);
        this.viewDialogCommonClose = close;
        // Each of the four listeners forwards to the same onViewClicked; the click throttling
        // inside that method runs on top of this debouncing.
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                homeBindPhoneJGDialog.onViewClicked(view2);
            }
        });
        homeBindPhoneJGDialog.title1 = Utils.findRequiredViewAsType(view, R.id.title1, "field 'title1'", TextView.class);
        homeBindPhoneJGDialog.desc1 = Utils.findRequiredViewAsType(view, R.id.desc1, "field 'desc1'", TextView.class);
        homeBindPhoneJGDialog.bindPhoneShengyushijain = Utils.findRequiredViewAsType(view, R.id.bind_phone_shengyushijain, "field 'bindPhoneShengyushijain'", TextView.class);
        homeBindPhoneJGDialog.phoneTv = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phoneTv'", TextView.class);
        View receive = Utils.findRequiredView(view, R.id.bind_phone_receive, "field 'bindPhoneReceive' and method 'onViewClicked'");
        homeBindPhoneJGDialog.bindPhoneReceive = Utils.castView(receive, R.id.bind_phone_receive, "field 'bindPhoneReceive'", TextView.class);
        this.viewBindPhoneReceive = receive;
        receive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                homeBindPhoneJGDialog.onViewClicked(view2);
            }
        });
        View switchView = Utils.findRequiredView(view, R.id.bind_phone_switch, "field 'bindPhoneSwitch' and method 'onViewClicked'");
        homeBindPhoneJGDialog.bindPhoneSwitch = Utils.castView(switchView, R.id.bind_phone_switch, "field 'bindPhoneSwitch'", TextView.class);
        this.viewBindPhoneSwitch = switchView;
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                homeBindPhoneJGDialog.onViewClicked(view2);
            }
        });
        homeBindPhoneJGDialog.editPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
        homeBindPhoneJGDialog.bindphoneAuthcode = Utils.findRequiredViewAsType(view, R.id.bindphone_authcode, "field 'bindphoneAuthcode'", EditText.class);
        View sendAuthcode = Utils.findRequiredView(view, R.id.bindphone_send_authcode, "field 'bindphoneSendAuthcode' and method 'onViewClicked'");
        homeBindPhoneJGDialog.bindphoneSendAuthcode = Utils.castView(sendAuthcode, R.id.bindphone_send_authcode, "field 'bindphoneSendAuthcode'", Button.class);
        this.viewBindphoneSendAuthcode = sendAuthcode;
        sendAuthcode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                homeBindPhoneJGDialog.onViewClicked(view2);
            }
        });
        // The three panels are plain bindings with no click handling; the dialog toggles their
        // visibility to switch between prefilled, manual entry and bound states.
        homeBindPhoneJGDialog.edittextPhone = Utils.findRequiredViewAsType(view, R.id.edittext_phone, "field 'edittextPhone'", LinearLayout.class);
        homeBindPhoneJGDialog.jgbindphone = Utils.findRequiredViewAsType(view, R.id.jgbindphone, "field 'jgbindphone'", LinearLayout.class);
        homeBindPhoneJGDialog.bind_ok_phone = Utils.findRequiredViewAsType(view, R.id.bind_ok_phone, "field 'bind_ok_phone'", LinearLayout.class);
    }

    /**
     * Meant for whoever holds the Unbinder returned from ButterKnife.bind; the dialog's initView
     * does not keep that return value, so nothing in the dialog calls unbind.
     */
    @Override
    public void unbind() {
        HomeBindPhoneJGDialog homeBindPhoneJGDialog = this.target;
        if (homeBindPhoneJGDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        homeBindPhoneJGDialog.dialogCommonClose = null;
        homeBindPhoneJGDialog.title1 = null;
        homeBindPhoneJGDialog.desc1 = null;
        homeBindPhoneJGDialog.bindPhoneShengyushijain = null;
        homeBindPhoneJGDialog.phoneTv = null;
        homeBindPhoneJGDialog.bindPhoneReceive = null;
        homeBindPhoneJGDialog.bindPhoneSwitch = null;
        homeBindPhoneJGDialog.editPhone = null;
        homeBindPhoneJGDialog.bindphoneAuthcode = null;
        homeBindPhoneJGDialog.bindphoneSendAuthcode = null;
        homeBindPhoneJGDialog.edittextPhone = null;
        homeBindPhoneJGDialog.jgbindphone = null;
        homeBindPhoneJGDialog.bind_ok_phone = null;
        // Listener removal works after the dialog's fields are nulled because the views were saved
        // in this binding's own fields.
        this.viewDialogCommonClose.setOnClickListener(null);
        this.viewDialogCommonClose = null;
        this.viewBindPhoneReceive.setOnClickListener(null);
        this.viewBindPhoneReceive = null;
        this.viewBindPhoneSwitch.setOnClickListener(null);
        this.viewBindPhoneSwitch = null;
        this.viewBindphoneSendAuthcode.setOnClickListener(null);
        this.viewBindphoneSendAuthcode = null;
    }
}
