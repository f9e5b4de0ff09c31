/*
 * Shows a bottom payment sheet as an activity and runs the whole checkout from it. initView copies
 * the launch extras into two request objects. loadPayPopUp then fetches the sheet content, and
 * showPayPopUp renders it and adds the signed-in user's details to payRequest. Each pay button
 * sends payRequest to the server. The returned channel type decides the next step: an in-app
 * browser, a payment SDK, a mini program, an external plugin app, or an extra XML round trip.
 * payPopUpRequest and payRequest share pid and rid, and a red package choice updates both before
 * reloading. The pay buttons appear only after showPayPopUp has run, so payRequest always carries
 * the user fields when a payment starts.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.utils.NetworkUtils;
import com.comm.lib.view.base.BaseActivity;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayScene;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.other.WxPayXmlRequestBean;
import com.meldatra.tmyl.bean.other.WxPayXmlResBean;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.JoinBCPayRequest;
import com.meldatra.tmyl.bean.request.PayPopUpRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.bean.response.PayPopVO;
import com.meldatra.tmyl.bean.response.RedPackageVO;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.callback.PathCallback;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.WechatHelper;
import com.meldatra.tmyl.comm.helper.FileDownloader;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.utils.FileProviderConfig;
import com.meldatra.tmyl.view.activity.user.BindBankCardPayActivity;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.androidman.SuperButton;

/**
 * Runs as a full activity but behaves like a dialog. The activity stack is switched off while it
 * is alive, and it closes itself once a payment is handed off to another screen or app.
 */
public class PayDialog extends BaseActivity {
    @BindView(R.id.ali_pay)
    SuperButton aliPay;
    @BindView(R.id.alipay_desc)
    TextView alipayDesc;
    @BindView(R.id.bg_Relat)
    FrameLayout bgRelat;
    @BindView(R.id.btn_more_pay_way)
    TextView btnMorePayWay;
    @BindView(R.id.ctl_all_pay_way)
    ConstraintLayout ctlAllPayWay;
    @BindView(R.id.fl_hide_layout)
    FrameLayout flHideLayout;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.redpkg_amount)
    TextView redpkgAmount;
    @BindView(R.id.redpkg_title)
    TextView redpkgTitle;
    @BindView(R.id.rl_redpkg)
    RelativeLayout rlRedpkg;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_discounts)
    TextView tvPriceDiscounts;
    @BindView(R.id.tv_price_ori)
    TextView tvPriceOri;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.user_recharge_protocol)
    TextView userRechargeProtocol;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.wechat_pay_desc)
    TextView wechatPayDesc;
    @BindView(R.id.weixin_pay)
    SuperButton weixinPay;
    @BindView(R.id.yhk_pay)
    SuperButton yhkPay;
    @BindView(R.id.yhk_pay_desc)
    TextView yhkPayDesc;
    /**
     * Sent to the pop-up endpoint to get the prices and payment options shown on the sheet. Its
     * pid and rid must stay in step with payRequest.
     */
    PayPopUpRequest payPopUpRequest = new PayPopUpRequest();
    private PayEntry payEntry;
    private PayPopVO payPopVo;
    private PayScene payScene;
    private String pid;
    /**
     * Reused for every Alipay and WeChat attempt from this sheet. initView fills in pid, rid and
     * entry, and showPayPopUp adds the user fields.
     */
    private PayRequest payRequest = new PayRequest();
    /**
     * Counts plugin download failures for the lifetime of this activity, so failures across
     * several download attempts add up.
     */
    private int retryCount = 0;
    private String rid;
    /**
     * Defaults to true when the launcher passes no "showProtocol" extra, so the recharge agreement
     * row is shown.
     */
    private boolean showProtocol = true;

    /**
     * Routes every bound click. Each case returns at once, so at most one action runs per click.
     */
    @OnClick({R.id.ali_pay, R.id.tv_close, R.id.rl_redpkg, R.id.weixin_pay, R.id.btn_more_pay_way, R.id.yhk_pay, R.id.yhk_pay_desc, R.id.user_recharge_protocol})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ali_pay:
                payByAlipay(this.payRequest);
                return;
            case R.id.btn_more_pay_way:
                // Expands the full list of payment methods and hides the collapsed row that holds
                // the "more" button.
                this.ctlAllPayWay.setVisibility(View.VISIBLE);
                this.flHideLayout.setVisibility(View.GONE);
                return;
            case R.id.rl_redpkg:
                // The selection dialog is scoped to the current pid. The chosen red package flows
                // into onRedPackageSelected, which reloads the sheet.
                DialogHolder.getDialog().showSelectRedEnvelopeDialog(this, this.pid, redPackageVO -> onRedPackageSelected(redPackageVO));
                return;
            case R.id.tv_close:
                // When the server sent no retention data, close straight away. Otherwise show the
                // retention dialog, whose close action finishes this screen.
                if (this.payPopVo == null || this.payPopVo.getPaymentRetentionVO() == null) {
                    finish();
                    return;
                } else {
                    DialogHolder.getDialog().showPayDetainmentDialog(this, this.payPopVo.getPaymentRetentionVO(), v -> onRetentionClose(v));
                    return;
                }
            case R.id.user_recharge_protocol:
                // Opens the recharge agreement in the in-app browser. The URL comes from the local
                // config table under the key "rechargeAgreement".
                HybridNavigator.openCommBrowser(getActivity(), getResources().getString(R.string.user_recharge_protocol), DatabaseManager.getInstance().getConfigDao().getConfigValue("rechargeAgreement"), true);
                return;
            case R.id.weixin_pay:
                payByWeixin(this.payRequest);
                return;
            case R.id.yhk_pay:
                checkBankCardSign();
                return;
            case R.id.yhk_pay_desc:
                // Goes straight to the card-binding payment screen without asking the server
                // whether a card is already bound. Note the key "pId" here, while this activity
                // itself reads "pid".
                Intent intent = new Intent(getActivity(), BindBankCardPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payEntry", this.payRequest.getPayEntry());
                bundle.putString("pId", this.payRequest.getPid());
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Called by the retention dialog. It closes the sheet no matter which view triggered it.
     */
    private void onRetentionClose(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Sets up the immersive status bar as a side effect before the layout id is returned.
        ImmersionBar.with(this).init();
        return R.layout.dialog_pay;
    }

    @Override
    public void initView(Bundle bundle) {
        // On every API level except 26, locks the screen to portrait; 1 is the standard portrait
        // orientation constant.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        // Stays disabled until realOnDestroy turns it back on, so the two calls must stay paired.
        ActivityStack.getInstance().setEnabled(false);
        // The launcher must pass extras. If getExtras() returns null, the reads below throw.
        Bundle extras = getIntent().getExtras();
        this.pid = extras.getString("pid");
        this.rid = extras.getString("rid");
        this.showProtocol = extras.getBoolean("showProtocol", true);
        this.payEntry = (PayEntry) extras.getSerializable("payEntry");
        this.payScene = (PayScene) extras.getSerializable("payScene");
        this.payPopUpRequest.setPid(this.pid);
        this.payPopUpRequest.setRid(this.rid);
        this.payPopUpRequest.setPayScene(this.payScene);
        this.payRequest.setPayEntry(this.payEntry);
        this.payRequest.setPid(this.pid);
        this.payRequest.setRid(this.rid);
        // Keeps the sheet hidden until the pop-up data has loaded, so the user never sees empty
        // labels or buttons that cannot pay yet.
        this.bgRelat.setVisibility(View.GONE);
        loadPayPopUp();
    }

    @Override
    protected void realOnDestroy() {
        // Calls super before re-enabling the activity stack, the reverse of the order used in
        // initView.
        super.realOnDestroy();
        ActivityStack.getInstance().setEnabled(true);
    }

    /**
     * Fetches the sheet content. Called once from initView and again after each red package
     * change. A loading dialog covers the request.
     */
    private void loadPayPopUp() {
        SapiProvider.getSapi().payPopUp(this.payPopUpRequest).compose(LifecycleTransformer.bindLifecycle(null)).subscribe(new ApiCallback<PayPopVO>() {
            @Override
            public void onError(ApiException apiException) {
                // With no content the sheet would be useless, so any error shows the server
                // message and closes the screen.
                PayDialog.this.hideLoading();
                DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), apiException.getErrorMessage());
                PayDialog.this.finish();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                PayDialog.this.showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(PayPopVO payPopVO) {
                // Stored so the close button can later check for retention data.
                PayDialog.this.payPopVo = payPopVO;
                PayDialog.this.hideLoading();
                PayDialog.this.showPayPopUp(payPopVO);
            }
        });
    }

    /**
     * Renders the pop-up data and completes payRequest. It runs again on every reload, so each
     * visibility is set in both directions rather than only switched on.
     */
    private void showPayPopUp(PayPopVO payPopVO) {
        this.bgRelat.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the title's space in the layout for the V9 UI. The text
        // is still set below.
        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9) {
            this.tvTitle.setVisibility(View.INVISIBLE);
        } else {
            this.tvTitle.setVisibility(View.VISIBLE);
        }
        this.tvTitle.setText(payPopVO.getMainTitle() + "");
        this.tvPrice.setText(payPopVO.getSubtitle() + "");
        // For example, a discountPrice of "19.9" shows the struck-out original price next to the
        // discount. A null or empty discountPrice hides both labels.
        if (!TextUtils.isEmpty(payPopVO.getDiscountPrice())) {
            this.tvPriceOri.setVisibility(View.VISIBLE);
            this.tvPriceDiscounts.setVisibility(View.VISIBLE);
            TextView textView = this.tvPriceOri;
            // strike through the original price
            textView.setPaintFlags(textView.getPaintFlags() | 16);
            this.tvPriceOri.setText(payPopVO.getOriginal() + "");
            this.tvPriceDiscounts.setText(payPopVO.getDiscountPrice());
        } else {
            this.tvPriceOri.setVisibility(View.GONE);
            this.tvPriceDiscounts.setVisibility(View.GONE);
        }
        // The red package row appears only when the server sent a model. Tapping it opens the
        // selection dialog.
        if (payPopVO.getRedPackageModel() != null) {
            this.rlRedpkg.setVisibility(View.VISIBLE);
            this.redpkgTitle.setText(payPopVO.getRedPackageModel().getTitle() + "");
            this.redpkgAmount.setText(payPopVO.getRedPackageModel().getContent() + "");
        } else {
            this.rlRedpkg.setVisibility(View.GONE);
        }
        // Hides the bank card button unless the server enables it, so checkBankCardSign is
        // reachable only in that case.
        if (payPopVO.isShowBankCardPay()) {
            this.yhkPay.setVisibility(View.VISIBLE);
        } else {
            this.yhkPay.setVisibility(View.GONE);
        }
        this.llProtocol.setVisibility(this.showProtocol ? View.VISIBLE : View.GONE);
        this.aliPay.setText(payPopVO.getAlipayName());
        this.weixinPay.setText(payPopVO.getWxName());
        this.yhkPay.setText(payPopVO.getBankCardPayName());
        if (!TextUtils.isEmpty(payPopVO.getWxDesc())) {
            this.wechatPayDesc.setVisibility(View.VISIBLE);
            this.wechatPayDesc.setText(payPopVO.getWxDesc());
        } else {
            this.wechatPayDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(payPopVO.getAliPayDesc())) {
            this.alipayDesc.setVisibility(View.VISIBLE);
            this.alipayDesc.setText(payPopVO.getAliPayDesc());
        } else {
            this.alipayDesc.setVisibility(View.GONE);
        }
        // When the server does not ask to show all methods, only the collapsed layout is visible,
        // and btn_more_pay_way expands it.
        if (payPopVO.isShowAll()) {
            this.ctlAllPayWay.setVisibility(View.VISIBLE);
            this.flHideLayout.setVisibility(View.GONE);
        } else {
            this.ctlAllPayWay.setVisibility(View.GONE);
            this.flHideLayout.setVisibility(View.VISIBLE);
        }
        // Copies the current user's id, mobile and charge version into payRequest on each render.
        // It also resets the plugin and backup flags to false, so a fresh request never starts in
        // plugin mode.
        this.payRequest.setUid(UserSession.getInstance().getUserInfo().getId());
        this.payRequest.setTargetTel(UserSession.getInstance().getUserInfo().getMobile());
        this.payRequest.setPlugin(false);
        this.payRequest.setPlugin2(false);
        this.payRequest.setBak(false);
        this.payRequest.setChargeVersion(UserSession.getInstance().getUserInfo().getChargeVersion());
    }

    /**
     * Writes the chosen rid into both requests so the next price load and the next payment agree.
     * It then reloads the sheet to show the new price.
     */
    private void onRedPackageSelected(RedPackageVO redPackageVO) {
        this.payPopUpRequest.setRid(redPackageVO.getRid());
        this.payRequest.setRid(redPackageVO.getRid());
        loadPayPopUp();
    }

    /**
     * Pays with the bound bank card. On success the server returns a URL that opens in the in-app
     * browser, titled "支付" (pay), and the sheet closes.
     */
    public void payByAgreement(JoinBCPayRequest joinBCPayRequest) {
        SapiProvider.getSapi().agreementPay(joinBCPayRequest).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<String>() {
            @Override
            public void onError(ApiException apiException) {
                // Restores the WeChat button's clickable state on both outcomes, as in
                // payByWeixin.
                PayDialog.this.weixinPay.setClickable(true);
                DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), apiException.getErrorMessage());
                PayDialog.this.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                PayDialog.this.showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(String url) {
                PayDialog.this.weixinPay.setClickable(true);
                PayDialog.this.hideLoading();
                HybridNavigator.openCommBrowser(PayDialog.this.getActivity(), "支付", url, true);
                PayDialog.this.finish();
            }
        });
    }

    /**
     * Disables the WeChat button until the request finishes so a second tap cannot start another
     * order. Both callbacks turn it back on.
     */
    public void payByWeixin(final PayRequest request) {
        this.weixinPay.setClickable(false);
        SapiProvider.getSapi().wxpay(request).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<WeixinPayResult>() {
            @Override
            public void onError(ApiException apiException) {
                PayDialog.this.weixinPay.setClickable(true);
                DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), apiException.getErrorMessage());
                PayDialog.this.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                PayDialog.this.showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(WeixinPayResult weixinPayResult) {
                PayDialog.this.weixinPay.setClickable(true);
                PayDialog.this.hideLoading();
                // The plugin check comes before the channel type. When a plugin is needed, the
                // type switch is never reached.
                if (weixinPayResult.isNeedPlugin()) {
                    PayDialog.this.handlePluginResult(request, weixinPayResult);
                    return;
                }
                // Routes by the channel type the server picked. The app-based branches (WX_APP,
                // WX_MINIAPP, WX_APP_CLIENT, WX_MINIAPP3) keep the sheet open. The branches that
                // hand off to a browser or another screen close it.
                switch (weixinPayResult.getAlipayType()) {
                    case HIPPO_PAY:
                        PayManager.getInstance().startPaymentActivityWithType(PayDialog.this.getActivity(), weixinPayResult.getInfo(), "hemazhifu");
                        PayDialog.this.finish();
                        return;
                    case WX_APP:
                        // Here info is a JSON order that is parsed into WXPayBean. The WeChat
                        // helper must be initialised with the order's app id before payWeChat is
                        // called.
                        WXPayBean wXPayBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayBean.class);
                        WechatHelper.getInstance().init(PayDialog.this.getActivity(), wXPayBean.getAppid());
                        PayManager.getInstance().payWeChat(PayDialog.this.getActivity(), wXPayBean);
                        return;
                    case WX_H5:
                        // Saves the server's referer under "referer" before the H5 page opens,
                        // presumably for the browser to use when loading it.
                        PreferenceHelper.getInstance().putString("referer", weixinPayResult.getReferer());
                        HybridNavigator.openCommBrowser(PayDialog.this.getActivity(), PayDialog.this.getActivity().getString(R.string.pay), weixinPayResult.getInfo(), true);
                        PayDialog.this.finish();
                        return;
                    case WX_MINIAPP:
                        WXPayMiniProgramBean wXPayMiniProgramBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayMiniProgramBean.class);
                        WechatHelper.getInstance().init(PayDialog.this.getActivity(), wXPayMiniProgramBean.getAppId());
                        PayManager.getInstance().launchWeChatMiniProgram(PayDialog.this.getActivity(), wXPayMiniProgramBean);
                        return;
                    case WX_APP_CLIENT:
                        // Needs one more round trip: the XML order is posted to wxUrl, and the
                        // reply is turned into an app payment in payWxAppClient.
                        PayDialog.this.payWxAppClient(weixinPayResult.getWxUrl(), weixinPayResult.getXml());
                        return;
                    case WX_CHAOMI_PAY:
                        PayManager.getInstance().launchMiniProgramFromPayExtra(PayDialog.this.getActivity(), weixinPayResult.getInfo());
                        PayDialog.this.finish();
                        return;
                    case WX_SAND_ZQ_PAY:
                    case WX_SAND_PAY:
                        PayManager.getInstance().startPaymentActivity(PayDialog.this.getActivity(), weixinPayResult.getSandInfo());
                        PayDialog.this.finish();
                        return;
                    case WX_MINIAPP3:
                        // Serialises the order's app pay request to JSON for payWithUms with
                        // channel code "01". Both path callbacks are empty, so nothing here reacts
                        // to the outcome.
                        PayManager.getInstance().payWithUms(PayDialog.this.getActivity(), "01", GsonHelper.getInstance().getGson().toJson(weixinPayResult.getSdkOrderResp().getAppPayRequest()), new PathCallback() {
                            @Override
                            public void onPathReady(String str) {
                            }

                            @Override
                            public void onPathError(String str) {
                            }
                        });
                        return;
                    case WX_MINIAPP_SUMA:
                    case WX_SHOUXINYI_PAY:
                        // Both types carry a JSON payload in info and share the same mini program
                        // launcher.
                        PayManager.getInstance().launchMiniProgramFromJson(PayDialog.this.getActivity(), weixinPayResult.getInfo());
                        PayDialog.this.finish();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Acts on the plugin's state on this device. If it is missing or too old, plugin2 requests
     * open pluginUrl directly, while others ask first and then download and install the APK. If it
     * is current, the plugin is launched, and any exception from the launch, such as a missing
     * activity, is printed and ignored.
     */
    private void handlePluginResult(PayRequest request, WeixinPayResult weixinPayResult) {
        switch (checkPluginState(weixinPayResult)) {
            case NOT_INSTALL:
                if (request.isPlugin2()) {
                    HybridNavigator.openUri(getActivity(), weixinPayResult.getPluginUrl());
                    return;
                } else {
                    DialogHolder.getDialogFactory().showAlert(getActivity(), getActivity().getString(R.string.hint), weixinPayResult.getPluginInstallTips(), getActivity().getString(R.string.install), view -> onPluginInstallClick(weixinPayResult, view));
                    return;
                }
            case NEED_UPDATE:
                if (request.isPlugin2()) {
                    HybridNavigator.openUri(getActivity(), weixinPayResult.getPluginUrl());
                    return;
                } else {
                    DialogHolder.getDialogFactory().showAlert(getActivity(), getActivity().getString(R.string.hint), weixinPayResult.getPluginInstallTips(), getActivity().getString(R.string.install), view -> onPluginUpdateClick(weixinPayResult, view));
                    return;
                }
            case NORMAL:
                try {
                    launchPlugin(weixinPayResult);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Starts the download only after the user taps the install button in the alert.
     */
    private void onPluginInstallClick(WeixinPayResult weixinPayResult, View view) {
        downloadPlugin(weixinPayResult.getPluginUrl());
    }

    private void onPluginUpdateClick(WeixinPayResult weixinPayResult, View view) {
        downloadPlugin(weixinPayResult.getPluginUrl());
    }

    /**
     * Starts the plugin through an explicit component built from the server's package and class
     * names. It passes this app's package and PluginPayEntryActivity as the return destination,
     * and the WeChat result wrapped in a PayInfo string as the payload.
     */
    private void launchPlugin(WeixinPayResult weixinPayResult) {
        Activity activity = getActivity();
        ComponentName componentName = new ComponentName(weixinPayResult.getPluginPkgName(), weixinPayResult.getPluginClsName());
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("dest_packagename", activity.getPackageName());
        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
        payInfo.setWeixinPayResult(weixinPayResult);
        intent.putExtra("plugin_pay_data", payInfo.toString());
        activity.startActivity(intent);
    }

    /**
     * Downloads the plugin APK into a fixed "plugin.apk" path and then asks the system to install
     * it. Any old file is deleted first so a retry starts from nothing instead of reusing a
     * partial download.
     */
    public void downloadPlugin(final String url) {
        Activity activity = getActivity();
        File file = new File(FileUtils.getFilePath(activity, "plugin.apk"));
        if (file.exists()) {
            file.delete();
        }
        // Posted to the main thread so the loading dialog is shown there whichever thread calls
        // this method, including retries from the download listener.
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                PayDialog.this.showPluginDownloading();
            }
        });
        FileDownloader.getInstance().download(url, file, new FileDownloader.DownloadListener2() {
            // Gives the posted Runnable in onFinish a way to reach the activity's hideLoading from
            // inside this anonymous listener.
            private void hideLoading() {
                PayDialog.this.hideLoading();
            }

            @Override
            public void onError(String error) {
                DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), "Plugin Download Error...");
                // For example, failures 1 through 5 each start a new download, and the sixth
                // failure only shows the toast. That allows up to six attempts in total.
                PayDialog.this.retryCount++;
                if (PayDialog.this.retryCount <= 5) {
                    PayDialog.this.downloadPlugin(url);
                }
            }

            @Override
            public void onFinish(final String path) {
                // The loading dialog is hidden on the main thread, while the install request below
                // goes out immediately.
                MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public final void run() {
                        hideLoading();
                    }
                });
                // The installer reads the downloaded file through the app's FileProvider authority
                // rather than a raw file path.
                NetworkUtils.installApk(PayDialog.this.getActivity(), FileProviderConfig.getFileProviderAuthority(), new File(path));
            }

            @Override
            public void onProgress(long j, int i) {
            }

            @Override
            public void onStart() {
                ErrorLogger.d("download plugin file start");
            }
        });
    }

    private void showPluginDownloading() {
        showLoading(R.string.plugin_downing);
    }

    /**
     * Returns NOT_INSTALL when the package is absent. Otherwise it compares the installed version
     * code with the required one: installed 3 against required 5 gives NEED_UPDATE, and 5 against
     * 5 gives NORMAL.
     */
    private PluginState checkPluginState(WeixinPayResult weixinPayResult) {
        Activity activity = getActivity();
        if (!NetworkUtils.isAppInstalled(activity, weixinPayResult.getPluginPkgName())) {
            return PluginState.NOT_INSTALL;
        }
        return NetworkUtils.getVersionCode(activity, weixinPayResult.getPluginPkgName()) < weixinPayResult.getPluginVersionCode() ? PluginState.NEED_UPDATE : PluginState.NORMAL;
    }

    /**
     * Posts the raw order XML to the given URL with a new OkHttp client. OkHttp runs enqueue
     * callbacks on a background thread, so both outcomes are posted to the main thread before any
     * toast or UI call.
     */
    private void payWxAppClient(String url, final String xml) {
        RequestBody body = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), xml);
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public final void run() {
                        showError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public final void run() {
                        handleResponse(response, xml);
                    }
                });
            }

            private void showError(IOException e) {
                DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), e.getMessage());
            }

            // Converts the XML reply to JSON and parses it into WxPayXmlResBean. If result_code is
            // "SUCCESS", it builds an app-payment result and sends it to the server. Any other
            // code shows return_msg, and an HTTP failure shows the status message.
            private void handleResponse(Response response, String requestXml) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so the string is kept and reused for the
                        // log and the conversion.
                        String string = response.body().string();
                        ErrorLogger.i("response.code()==" + response.code());
                        ErrorLogger.i("xml result--->" + string);
                        String resultJson = new XmlToJson.Builder(string).build().toString();
                        ErrorLogger.i("json result--->" + resultJson);
                        WxPayXmlResBean wxPayXmlResBean = new Gson().fromJson(resultJson, WxPayXmlResBean.class);
                        if (TextUtils.equals(wxPayXmlResBean.getXml().getResult_code(), "SUCCESS")) {
                            // The order id is not in the reply, so it is taken from out_trade_no
                            // in the XML this method originally sent.
                            String requestJson = new XmlToJson.Builder(requestXml).build().toString();
                            ErrorLogger.i("json result--->" + requestJson);
                            WxPayXmlRequestBean wxPayXmlRequestBean = new Gson().fromJson(requestJson, WxPayXmlRequestBean.class);
                            WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                            wxPayAppClientResult.setPrepayId(wxPayXmlResBean.getXml().getPrepay_id());
                            // The trade type is always "APP". The package name is a fixed literal,
                            // and the signature is read from the running app's package.
                            wxPayAppClientResult.setTradeType("APP");
                            wxPayAppClientResult.setOrderId(wxPayXmlRequestBean.getXml().getOut_trade_no());
                            wxPayAppClientResult.setPkgName("net.ls.tcyl");
                            wxPayAppClientResult.setPkgSign(NetworkUtils.getPackageSign(DialogHolder.getAppContext()));
                            SapiProvider.getSapi().wxPayAppClientResult(wxPayAppClientResult).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<WeixinPayResult>() {
                                @Override
                                public void onError(ApiException apiException) {
                                    DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), apiException.getErrorMessage());
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }

                                @Override
                                public void onSuccess(WeixinPayResult weixinPayResult) {
                                    WXPayBean wXPayBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayBean.class);
                                    // Uses the activity on top of the stack rather than this one,
                                    // which may have changed while the two network calls ran.
                                    WechatHelper.getInstance().init(ActivityStack.getInstance().currentActivity(), wXPayBean.getAppid());
                                    PayManager.getInstance().payWeChat(ActivityStack.getInstance().currentActivity(), wXPayBean);
                                }
                            });
                            return;
                        }
                        DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), wxPayXmlResBean.getXml().getReturn_msg());
                    } catch (IOException e) {
                        DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), "" + response.message());
                }
            }
        });
    }

    /**
     * Works like payByWeixin for Alipay: the button is disabled while the request runs, then the
     * flow follows the returned type. H5 and HUICHAO open the browser and close the sheet. APP
     * stays open for the SDK result. LIFE hands the detail to a view intent and closes.
     */
    public void payByAlipay(final PayRequest request) {
        this.aliPay.setClickable(false);
        SapiProvider.getSapi().alipay(request).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<AlipayResult>() {
            @Override
            public void onError(ApiException apiException) {
                PayDialog.this.aliPay.setClickable(true);
                DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), apiException.getErrorMessage());
                PayDialog.this.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                PayDialog.this.showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(AlipayResult alipayResult) {
                PayDialog.this.aliPay.setClickable(true);
                PayDialog.this.hideLoading();
                switch (alipayResult.getAlipayType()) {
                    case ALIPAY_H5:
                    case ALIPAY_HUICHAO:
                        HybridNavigator.openCommBrowser(PayDialog.this.getActivity(), PayDialog.this.getActivity().getString(R.string.pay), alipayResult.getPayDetail(), true);
                        PayDialog.this.finish();
                        return;
                    case ALIPAY_APP:
                        // Here payDetail is the order string that the Alipay SDK task expects.
                        PayDialog.this.payByAlipayApp(alipayResult.getPayDetail());
                        return;
                    case ALIPAY_LIFE:
                        PayManager.getInstance().openViewIntent(PayDialog.this.getActivity(), alipayResult.getPayDetail());
                        PayDialog.this.finish();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * The SDK task runs against the current top activity. Its result map comes back through
     * onAlipayResult.
     */
    private void payByAlipayApp(String orderInfo) {
        PayManager.getInstance().runAlipayTask(ActivityStack.getInstance().currentActivity(), orderInfo, map -> onAlipayResult(map));
    }

    /**
     * Reads resultStatus from the SDK map. "9000" is treated as success: it shows a toast, posts
     * PaySuccessEvent for subscribers and closes. "8000" and "6004" show a pending dialog and keep
     * the sheet open. Any other value shows a failure toast and leaves the sheet open so the user
     * can pay again.
     */
    private void onAlipayResult(Map map) throws Exception {
        String resultStatus = new PayResult(map).getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            DialogHolder.getToaster().showToast(getActivity(), R.string.pay_success);
            EventBus.post(new PaySuccessEvent());
            finish();
        } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
            DialogHolder.getToaster().showToast(getActivity(), getActivity().getString(R.string.pay_inhand));
            DialogHolder.getDialog().showPayPendingDialog(getActivity());
        } else {
            DialogHolder.getToaster().showToast(getActivity(), getActivity().getString(R.string.pay_fail));
        }
    }

    /**
     * Asks the server whether a bank card is already bound. The Object result is cast to Boolean,
     * so the endpoint must return a boolean.
     */
    private void checkBankCardSign() {
        SapiProvider.getSapi().getSignRes().compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onError(ApiException apiException) {
                PayDialog.this.weixinPay.setClickable(true);
                DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), apiException.getErrorMessage());
                PayDialog.this.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                PayDialog.this.showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Object obj) {
                PayDialog.this.hideLoading();
                if (((Boolean) obj).booleanValue()) {
                    // The prompt tells the user that a card is bound and that confirming charges
                    // the order amount to it. Only the right (confirm) button acts; the left one
                    // does nothing in this listener.
                    DialogHolder.getDialog().showCommBtnLeftAndRightDialog(PayDialog.this.getActivity(), "", "您已绑定银行卡，点击确认支付，将发起支付，从您银行卡上扣除订单金额！", "", "取消支付", "确认支付", true, true, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
                        @Override
                        public void onRightBtnClick() {
                            // Builds the agreement request from payRequest's entry and pid plus
                            // fresh user-session fields, with the plugin flag off.
                            JoinBCPayRequest joinBCPayRequest = new JoinBCPayRequest();
                            joinBCPayRequest.setPayEntry(PayDialog.this.payRequest.getPayEntry());
                            joinBCPayRequest.setPid(PayDialog.this.payRequest.getPid());
                            joinBCPayRequest.setUid(UserSession.getInstance().getUserInfo().getId());
                            joinBCPayRequest.setTargetTel(UserSession.getInstance().getUserInfo().getMobile());
                            joinBCPayRequest.setPlugin(false);
                            joinBCPayRequest.setChargeVersion(UserSession.getInstance().getUserInfo().getChargeVersion());
                            PayDialog.this.payByAgreement(joinBCPayRequest);
                        }

                        @Override
                        public void onLeftBtnClick() {
                        }
                    });
                    return;
                }
                // No card is bound: a toast says so, then the same binding screen opened by
                // yhk_pay_desc is launched with "payEntry" and "pId", and the sheet closes.
                DialogHolder.getToaster().showToast(PayDialog.this.getActivity(), "你还未绑定银行卡");
                Intent intent = new Intent(PayDialog.this.getActivity(), BindBankCardPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payEntry", PayDialog.this.payRequest.getPayEntry());
                bundle.putString("pId", PayDialog.this.payRequest.getPid());
                intent.putExtras(bundle);
                PayDialog.this.startActivity(intent);
                PayDialog.this.finish();
            }
        });
    }
}
