/*
 * Binds PayDialog's fields to the views in its pay layout. It sends clicks from the close icon,
 * the rlRedpkg row, the three pay buttons, yhkPayDesc, the recharge protocol text and the
 * more-pay-ways button to PayDialog.onViewClicked. The constructor looks up every view by id and
 * fails at once if one is missing or has the wrong type. unbind nulls every dialog field, removes
 * those eight listeners and releases the kept views; a second call throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class PayDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks a binding that was already released.
     */
    private PayDialog target;
    /**
     * These eight fields hold the clickable views only so unbind can remove their listeners;
     * display-only views get no field here.
     */
    private View tvCloseView;
    private View rlRedpkgView;
    private View aliPayView;
    private View weixinPayView;
    private View yhkPayView;
    private View yhkPayDescView;
    private View userRechargeProtocolView;
    private View btnMorePayWayView;

    public PayDialog_ViewBinding(final PayDialog payDialog, View view) {
        this.target = payDialog;
        // The description string names the field and method in the IllegalStateException that
        // Utils throws when the id is missing or the view has another type, so a layout mismatch
        // is reported by field name.
        View closeTarget = Utils.findRequiredView(view, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        payDialog.tvClose = Utils.castView(closeTarget, R.id.tv_close, "field 'tvClose'", ImageView.class);
        tvCloseView = closeTarget;
        // Every clickable view shares one handler, PayDialog.onViewClicked, which has to tell them
        // apart by view id.
        closeTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payDialog.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in one call, and unbind only nulls their
        // fields.
        payDialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        payDialog.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        payDialog.tvPriceOri = Utils.findRequiredViewAsType(view, R.id.tv_price_ori, "field 'tvPriceOri'", TextView.class);
        payDialog.tvPriceDiscounts = Utils.findRequiredViewAsType(view, R.id.tv_price_discounts, "field 'tvPriceDiscounts'", TextView.class);
        payDialog.redpkgTitle = Utils.findRequiredViewAsType(view, R.id.redpkg_title, "field 'redpkgTitle'", TextView.class);
        payDialog.redpkgAmount = Utils.findRequiredViewAsType(view, R.id.redpkg_amount, "field 'redpkgAmount'", TextView.class);
        // The listener sits on the rlRedpkg RelativeLayout rather than on redpkgTitle or
        // redpkgAmount.
        View redpkgTarget = Utils.findRequiredView(view, R.id.rl_redpkg, "field 'rlRedpkg' and method 'onViewClicked'");
        payDialog.rlRedpkg = Utils.castView(redpkgTarget, R.id.rl_redpkg, "field 'rlRedpkg'", RelativeLayout.class);
        rlRedpkgView = redpkgTarget;
        redpkgTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payDialog.onViewClicked(v);
            }
        });
        // viewDivider is held as a plain View, so findRequiredView suffices and no cast is made.
        payDialog.viewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'viewDivider'");
        payDialog.tvPayMethod = Utils.findRequiredViewAsType(view, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        View aliPayTarget = Utils.findRequiredView(view, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
        // The pay buttons must be SuperButton from the top.androidman library; a plain Button at
        // these ids would fail the cast.
        payDialog.aliPay = Utils.castView(aliPayTarget, R.id.ali_pay, "field 'aliPay'", SuperButton.class);
        aliPayView = aliPayTarget;
        aliPayTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payDialog.onViewClicked(v);
            }
        });
        payDialog.alipayDesc = Utils.findRequiredViewAsType(view, R.id.alipay_desc, "field 'alipayDesc'", TextView.class);
        View weixinPayTarget = Utils.findRequiredView(view, R.id.weixin_pay, "field 'weixinPay' and method 'onViewClicked'");
        payDialog.weixinPay = Utils.castView(weixinPayTarget, R.id.weixin_pay, "field 'weixinPay'", SuperButton.class);
        weixinPayView = weixinPayTarget;
        weixinPayTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payDialog.onViewClicked(v);
            }
        });
        payDialog.wechatPayDesc = Utils.findRequiredViewAsType(view, R.id.wechat_pay_desc, "field 'wechatPayDesc'", TextView.class);
        View yhkPayTarget = Utils.findRequiredView(view, R.id.yhk_pay, "field 'yhkPay' and method 'onViewClicked'");
        payDialog.yhkPay = Utils.castView(yhkPayTarget, R.id.yhk_pay, "field 'yhkPay'", SuperButton.class);
        yhkPayView = yhkPayTarget;
        yhkPayTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payDialog.onViewClicked(v);
            }
        });
        // yhkPayDesc gets its own listener, so taps on the description and on yhkPay both reach
        // onViewClicked, each with its own id.
        View yhkPayDescTarget = Utils.findRequiredView(view, R.id.yhk_pay_desc, "field 'yhkPayDesc' and method 'onViewClicked'");
        payDialog.yhkPayDesc = Utils.castView(yhkPayDescTarget, R.id.yhk_pay_desc, "field 'yhkPayDesc'", TextView.class);
        yhkPayDescView = yhkPayDescTarget;
        yhkPayDescTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payDialog.onViewClicked(v);
            }
        });
        // The protocol text is clickable, while llProtocol, its container bound below, is only
        // looked up.
        View protocolTarget = Utils.findRequiredView(view, R.id.user_recharge_protocol, "field 'userRechargeProtocol' and method 'onViewClicked'");
        payDialog.userRechargeProtocol = Utils.castView(protocolTarget, R.id.user_recharge_protocol, "field 'userRechargeProtocol'", TextView.class);
        userRechargeProtocolView = protocolTarget;
        protocolTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payDialog.onViewClicked(v);
            }
        });
        payDialog.llProtocol = Utils.findRequiredViewAsType(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        payDialog.bgRelat = Utils.findRequiredViewAsType(view, R.id.bg_Relat, "field 'bgRelat'", FrameLayout.class);
        payDialog.ctlAllPayWay = Utils.findRequiredViewAsType(view, R.id.ctl_all_pay_way, "field 'ctlAllPayWay'", ConstraintLayout.class);
        // btnMorePayWay is bound as a TextView, so turning it into a view that is not a TextView
        // fails the cast at bind time.
        View morePayWayTarget = Utils.findRequiredView(view, R.id.btn_more_pay_way, "field 'btnMorePayWay' and method 'onViewClicked'");
        payDialog.btnMorePayWay = Utils.castView(morePayWayTarget, R.id.btn_more_pay_way, "field 'btnMorePayWay'", TextView.class);
        btnMorePayWayView = morePayWayTarget;
        morePayWayTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payDialog.onViewClicked(v);
            }
        });
        // If any lookup above throws, the constructor stops with the fields assigned so far still
        // set and the rest left null.
        payDialog.flHideLayout = Utils.findRequiredViewAsType(view, R.id.fl_hide_layout, "field 'flHideLayout'", FrameLayout.class);
    }


    @Override
    public void unbind() {
        PayDialog payDialog = this.target;
        if (payDialog != null) {
            // target is cleared first, so a repeat call reaches the exception below.
            this.target = null;
            // After this, any PayDialog code that touches these fields sees null.
            payDialog.tvClose = null;
            payDialog.tvTitle = null;
            payDialog.tvPrice = null;
            payDialog.tvPriceOri = null;
            payDialog.tvPriceDiscounts = null;
            payDialog.redpkgTitle = null;
            payDialog.redpkgAmount = null;
            payDialog.rlRedpkg = null;
            payDialog.viewDivider = null;
            payDialog.tvPayMethod = null;
            payDialog.aliPay = null;
            payDialog.alipayDesc = null;
            payDialog.weixinPay = null;
            payDialog.wechatPayDesc = null;
            payDialog.yhkPay = null;
            payDialog.yhkPayDesc = null;
            payDialog.userRechargeProtocol = null;
            payDialog.llProtocol = null;
            payDialog.bgRelat = null;
            payDialog.ctlAllPayWay = null;
            payDialog.btnMorePayWay = null;
            payDialog.flHideLayout = null;
            // Each setOnClickListener(null) drops an anonymous listener that holds payDialog, so
            // the views no longer keep the dialog reachable.
            this.tvCloseView.setOnClickListener(null);
            this.tvCloseView = null;
            this.rlRedpkgView.setOnClickListener(null);
            this.rlRedpkgView = null;
            this.aliPayView.setOnClickListener(null);
            this.aliPayView = null;
            this.weixinPayView.setOnClickListener(null);
            this.weixinPayView = null;
            this.yhkPayView.setOnClickListener(null);
            this.yhkPayView = null;
            this.yhkPayDescView.setOnClickListener(null);
            this.yhkPayDescView = null;
            this.userRechargeProtocolView.setOnClickListener(null);
            this.userRechargeProtocolView = null;
            this.btnMorePayWayView.setOnClickListener(null);
            this.btnMorePayWayView = null;
            return;
        }
        // Reached only when target is already null, which is after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
