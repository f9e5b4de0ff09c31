/*
 * Ends a payment made through the pay plugin. It turns the extras this screen was started with
 * into WeChat's PayResp and shows a success or failure toast. It posts PaySuccessEvent only on
 * success, then finishes at once, so the screen never stays open.
 */
package com.meldatra.tmyl.wxapi;

import android.os.Bundle;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.comm.DialogHolder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * The screen that the pay plugin returns to after a payment ("dest_classname" of the pay dialog's
 * plugin call): it reads WeChat's pay answer that the plugin hands back, tells the user whether the
 * payment went through (a paid order is posted as PaySuccessEvent, as the other pay ways do), and
 * closes.
 */
public class PluginPayEntryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_plugin_pay);
        Bundle extras = getIntent().getExtras();
        // With no extras there is no answer at all, and the failure branch is taken.
        PayResp resp = extras == null ? null : new PayResp(extras);
        // The key is checked first because an errCode read from a bundle without it would be 0,
        // the same as ERR_OK, so a start carrying no pay answer counts as failed.
        if (resp != null && extras.containsKey("_wxapi_baseresp_errcode") && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            DialogHolder.getToaster().showToast(this, R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
        } else {
            DialogHolder.getToaster().showToast(this, R.string.pay_fail);
        }
        finish();
    }
}
