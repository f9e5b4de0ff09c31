/*
 * Runs a test payment for a given app id through PayTestModel, with one method for each pay
 * channel. Both methods follow the same flow: onPayStart when the request is subscribed, then the
 * server's answer on success or its error message on failure. On the Alipay channel an ALIPAY_APP
 * answer also goes to PayManager. The map that PayManager's callback returns is read as a
 * PayResult, and its status string is mapped to one of four view outcomes. The view must be both
 * an Activity and a LifecycleProvider, since it is cast to each.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.contract.AlipayContract;
import com.meldatra.tmyl.remote.PayTestModel;

import io.reactivex.disposables.Disposable;

/**
 * Tries a test payment through one pay app: Alipay orders run through the Alipay SDK and report
 * its result; WeChat orders report what the server answered.
 */
public class PayTestPresenter extends BasePresenter<AlipayContract.AlipayView, PayTestModel> implements AlipayContract.AlipayPresenter {
    @Override
    protected BaseModel createModel() {
        return new PayTestModel();
    }

    /**
     * The appId is wrapped in a TestPayRequest as given, and nothing checks it for null or empty.
     */
    public void testAlipay(String appId) {
        model.testAlipay(new TestPayRequest(appId))
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<AlipayResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onPayStart();
                    }

                    @Override
                    public void onSuccess(AlipayResult result) {
                        // The type and detail are shown first, for every type, so the view sees
                        // the server's answer even when no SDK step follows.
                        getView().showPayResult(result.getAlipayType(), result.getPayDetail());
                        // Only the ALIPAY_APP type goes on to PayManager. Any other type ends
                        // after showPayResult.
                        if (result.getAlipayType() == AlipayResult.AlipayType.ALIPAY_APP) {
                            // The view is cast to Activity here, so a view that is not an Activity
                            // throws ClassCastException at this point, after showPayResult has
                            // already run.
                            PayManager.getInstance().runAlipayTask((Activity) getView(), result.getPayDetail(), map -> {
                                // Only the status string of the callback map decides the outcome.
                                // TextUtils.equals is null-safe, so a null status matches none of
                                // the codes and ends in onPayFailed.
                                String status = new PayResult(map).getResultStatus();
                                if (TextUtils.equals(status, "9000")) {
                                    getView().onPaySuccess();
                                } else if (TextUtils.equals(status, "8000") || TextUtils.equals(status, "6004")) {
                                    getView().onPayPending();
                                } else if (TextUtils.equals(status, "6001")) {
                                    getView().onPayCancelled();
                                } else {
                                    // Any status not matched above counts as a failure, including
                                    // codes not listed here.
                                    getView().onPayFailed();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showError(ex.getErrorMessage());
                    }
                });
    }

    /**
     * Unlike testAlipay, nothing is started on the device: the only output is the info text from
     * the server's answer.
     */
    public void testWxpay(String appId) {
        model.testWxpay(new TestPayRequest(appId))
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<WeixinPayResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onPayStart();
                    }

                    @Override
                    public void onSuccess(WeixinPayResult result) {
                        getView().showMessage(result.getInfo());
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showError(ex.getErrorMessage());
                    }
                });
    }
}
