/*
 * Singleton that starts payments through several routes: WeChat Pay and WeChat mini programs
 * through the WeChat open SDK, Alipay through PayTask or its app, a payment SDK that reports
 * result codes, PaySDXSYTActivity, and a view intent. The methods keep no state of their own and
 * don't depend on each other. Several catch failures and report them as toasts instead of
 * throwing.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.utils.NetworkUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.callback.PathCallback;
import com.meldatra.tmyl.view.activity.auth.PaySDXSYTActivity;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {

    public static PayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Loaded only when getInstance first runs, so the one instance is created lazily, once, by
     * class initialisation.
     */
    private static class InstanceHolder {

        private static final PayManager INSTANCE = new PayManager();
    }

    private PayManager() {
    }

    /**
     * Needs an API object and a WeChat client whose supported API level reaches
     * PAY_SUPPORTED_SDK_INT; otherwise the version-too-low toast is shown. The WXPayBean fields
     * are copied one to one into PayReq.
     */
    public void payWeChat(final Context context, final WXPayBean data) {
        IWXAPI api = WechatHelper.getInstance().getWxApi(context);
        if (api != null && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            try {
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = data.getPackageX();
                req.sign = data.getSign();
                api.sendReq(req);
                // The toast follows sendReq, which hands the request to the client; the payment
                // result is not known here.
                DialogHolder.getInstance().showToast(context, context.getString(R.string.pay_call_normal));
            } catch (Exception e) {
                e.printStackTrace();
                DialogHolder.getInstance().showToast(context, e.getMessage());
            }
        } else {
            DialogHolder.getInstance().showToast(context, context.getString(R.string.wx_version_low));
        }
    }

    /**
     * Uses the same version gate as payWeChat, and always requests the release build of the mini
     * program.
     */
    public void launchWeChatMiniProgram(final Context context,WXPayMiniProgramBean bean) {
        IWXAPI api = WechatHelper.getInstance().getWxApi(context);
        if (api != null && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            try {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = bean.getUserName();
                req.path = bean.getPath();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                DialogHolder.getInstance().showToast(context, context.getString(R.string.pay_call_normal));
            } catch (Exception e) {
                e.printStackTrace();
                DialogHolder.getInstance().showToast(context, e.getMessage());
            }
        } else {
            DialogHolder.getInstance().showToast(context, context.getString(R.string.wx_version_low));
        }
    }

    /**
     * Passes the raw order string to PaySDXSYTActivity under the orderInfo extra; the variant
     * below also adds a type extra.
     */
    public void startPaymentActivity(Context context, String orderInfo) {
        Intent intent = new Intent(context, PaySDXSYTActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }

    public void startPaymentActivityWithType(Context context, String orderInfo, String type) {
        Intent intent = new Intent(context, PaySDXSYTActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }

    /**
     * pay_extra may be a nested object or a string holding JSON, since getString returns text that
     * is parsed again. The app id, original id, path and type are read from it. The whole json is
     * appended to path_url, so path_url p?d= with json {"a":1} gives p?d={"a":1}.
     */
    public void launchMiniProgramFromPayExtra(final Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String app_id = new JSONObject(jsonObject.getString("pay_extra")).
                    getString("wx_app_id");
            // A new API object is created and registered with the app id from the payload, not the
            // one WechatHelper holds.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, app_id);
            msgApi.registerApp(app_id);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = new JSONObject(jsonObject.getString("pay_extra")).
                    getString("gh_ori_id");
            req.path = new JSONObject(jsonObject.getString("pay_extra")).
                    getString("path_url") + json;
            try {
                // A missing miniProgramType leaves the request's default type. A non-numeric one
                // throws NumberFormatException, which skips this catch and reaches the outer one.
                req.miniprogramType = Integer.parseInt(new JSONObject(jsonObject.getString("pay_extra")).getString("miniProgramType"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            msgApi.sendReq(req);
        } catch (Exception e) {
            // Any other missing key or bad JSON ends here with no request sent.
            com.orhanobut.logger.Logger.e("调取支付参数错误");
            DialogHolder.getInstance().showToast(context, R.string.parsingParameterError);
        }
    }

    /**
     * Same flow as launchMiniProgramFromPayExtra, but the keys sit at the top level and path_url
     * is used as is.
     */
    public void launchMiniProgramFromJson(final Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String app_id = jsonObject.getString("wx_app_id");
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, app_id);
            msgApi.registerApp(app_id);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = jsonObject.getString("gh_ori_id");
            req.path = jsonObject.getString("path_url");
            try {
                req.miniprogramType = Integer.parseInt(jsonObject.getString("miniProgramType"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            msgApi.sendReq(req);
        } catch (Exception e) {
            com.orhanobut.logger.Logger.e("调取支付参数错误");
            DialogHolder.getInstance().showToast(context, R.string.parsingParameterError);
        }
    }

    /**
     * The result lambda toasts per code, then calls callback.onPathReady with resultMsg only for
     * 0000, and onPathError for every other code, unknown ones included. callback is used without
     * a null check.
     */
    public void payWithUms(final Context context, String paySource, String trNo, PathCallback callback) {
        com.chinaums.pppay.f.c_2 api = com.chinaums.pppay.f.c_2.aE(context);
        com.chinaums.pppay.f.d_2 request = new com.chinaums.pppay.f.d_2();
        request.bxm = paySource;
        request.bCS = trNo;
        //回调监听
        api.a((resultCode, resultMsg) ->
        {
            // 返回码，0000表示成功，其他表示失败
            // 成功
            if ("0000".equals(resultCode)) {
                DialogHolder.getInstance().showToast(context, context.getString(R.string.pay_success));
                callback.onPathReady(resultMsg);
            } else {
                // 失败
                if ("1000".equals(resultCode)) {
                    DialogHolder.getInstance().showToast(context, R.string.user_cancels_payment);
                } else if ("1001".equals(resultCode)) {
                    DialogHolder.getInstance().showToast(context, R.string.parameter_error);
                } else if ("1002".equals(resultCode)) {
                    DialogHolder.getInstance().showToast(context, R.string.network_connection_error);
                } else if ("1003".equals(resultCode)) {
                    DialogHolder.getInstance().showToast(context, R.string.payment_client_not_installed);
                } else if ("2001".equals(resultCode)) {
                    DialogHolder.getInstance().showToast(context, R.string.order_processing);
                } else if ("2002".equals(resultCode)) {
                    DialogHolder.getInstance().showToast(context, R.string.duplicate_order_number);
                } else if ("2003".equals(resultCode)) {
                    DialogHolder.getInstance().showToast(context, R.string.order_payment_failed);
                } else {
                    DialogHolder.getInstance().showToast(context, R.string.other_payment_errors);
                }
                callback.onPathError(resultMsg);
            }
        });

        api.a(request);
    }

    /**
     * The new-task flag lets a non-activity context start the intent. When no app can handle url,
     * or context is null, the not-installed toast is shown instead.
     */
    public void openViewIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(content_url);
        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            DialogHolder.getInstance().showToast(context, R.string.payment_client_not_installed);
        }
    }

    /**
     * payV2 blocks until the user finishes, so it runs inside Observable.create, with threads
     * chosen by applySchedulers; true shows the payment loading UI. context must be an Activity,
     * or the cast throws and the error goes to doOnError instead of callBack.
     */
    public void runAlipayTask(final Context context, String orderInfo, io.reactivex.functions.Consumer<Map<String, String>> callBack) {
        Observable
                .create((io.reactivex.ObservableOnSubscribe<Map<String, String>>) emitter -> {
                    PayTask alipay = new PayTask((Activity) context);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .compose(LifecycleTransformer.applySchedulers())
                .doOnError(e -> e.printStackTrace())
                .subscribe(callBack, e -> {
                    // Already logged by doOnError above.
                });
    }

    /**
     * Checks that the Alipay client is installed, then opens url with a plain view intent; unlike
     * openViewIntent, no new-task flag is added.
     */
    public void openAlipayApp(Context context, String url) {
        if (!NetworkUtils.isAppInstalled(context, "com.eg.android.AlipayGphone")) {
            DialogHolder.getInstance().showToast(context, R.string.please_install_alipay);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
    }

}
