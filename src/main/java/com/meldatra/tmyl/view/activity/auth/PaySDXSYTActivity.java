/*
 * Passes an order string from the launching Intent to one of two cashier SDKs and closes itself
 * once a result comes back. initView picks PayUtil when the type extra is empty and HmPayUtil when
 * it equals "hemazhifu"; any other type starts nothing. A result arrives either as a new Intent
 * whose data URI carries payCode, which can post PaySuccessEvent on the bus, or through
 * onActivityResult. There the returned order info can launch a WeChat mini program through the
 * matching launchMiniProgram overload. Both paths always finish the activity.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.ActivityBase;
import com.pay.hmpaytypelibrary.HmOrderInfo;
import com.pay.hmpaytypelibrary.HmPayUtil;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySDXSYTActivity extends ActivityBase {

    private String orderInfo;
    private String type;

    @Override
    public int getLayoutId() {
        // A layout id of 0 is returned because the activity only hosts the payment flow started in
        // initView.
        return 0;
    }

    @Override
    public void initView(Bundle bundle) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        orderInfo = getIntent().getStringExtra("orderInfo");
        type = getIntent().getStringExtra("type");
        // type is kept in a field because getType reads it again to know which order class the
        // result carries.
        if (TextUtils.isEmpty(type)){
            PayUtil.CashierPay(this, orderInfo);
        }else {
            if (type.equals("hemazhifu")){
                HmPayUtil.cashierPay(this,orderInfo);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            String payCode = uri.getQueryParameter("payCode");
            // isEmpty guards against a missing parameter; any other payCode is only logged.
            if (!TextUtils.isEmpty(payCode) && payCode.equals("2")){
                //如果是2，支付成功
                EventBus.post(new PaySuccessEvent());
            }
            Log.i("PaySDXSYTActivity","payCode:"+payCode);
        }

        // finish runs whether or not the URI or payCode was present.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A null result closes the activity without reading any extras.
        if (result==null) {
            this.finish();
            return;
        }
        // Only request code 100 together with RESULT_OK leads to a mini program launch; every
        // other result just finishes.
        if (requestCode == 100 && resultCode == RESULT_OK){
            getType(result);
        }
        this.finish();
    }

    private void getType(Intent result) {
        if (TextUtils.isEmpty(type)){
            // The same "orderInfo" extra key holds an OrderInfo for the default SDK and an
            // HmOrderInfo for the "hemazhifu" one, so the cast has to follow type.
            OrderInfo orderInfo = (OrderInfo) result.getSerializableExtra("orderInfo");
            if (orderInfo!=null) { //跳小程序
                launchMiniProgram(this, orderInfo);
            }
        }else {
            if (type.equals("hemazhifu")){
                HmOrderInfo orderInfo = (HmOrderInfo) result.getSerializableExtra("orderInfo");
                if (orderInfo!=null) { //跳小程序
                    launchMiniProgram(this, orderInfo);
                }
            }
        }
    }

    public static void launchMiniProgram(Context context, HmOrderInfo orderInfo) {
        String wxAppId = orderInfo.getWxAppId();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
        wxApi.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        // token_id is appended to the path URL with no separator in between, so any ? or & has to
        // be part of getPathUrl already.
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();                 //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        // 可选打开 开发版，体验版和正式版
        try {
            // miniprogramType is read from the miniProgramType field of the payExtra JSON; on a
            // JSONException the trace is printed and the request is still sent without this code
            // setting the type.
            JSONObject object = new JSONObject(orderInfo.getPayExtra());
            req.miniprogramType = Integer.parseInt(object.getString("miniProgramType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        wxApi.sendReq(req);
    }


    /**
     * Same steps as the HmOrderInfo overload, for the OrderInfo class returned by the default SDK.
     */
    public static void launchMiniProgram(Context context, OrderInfo orderInfo) {
        String wxAppId = orderInfo.getWxAppId();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
        wxApi.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        req.path = orderInfo.getPathUrl()+"token_id="+orderInfo.getTokenId();                 //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        //可选打开 开发版，体验版和正式版
        try {
            JSONObject object = new JSONObject(orderInfo.getPayExtra());
            req.miniprogramType = Integer.parseInt(object.getString("miniProgramType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        wxApi.sendReq(req);
    }


}
