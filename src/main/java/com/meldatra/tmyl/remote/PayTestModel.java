/*
 * Drives test payments for the Alipay and Weixin flows, with each method forwarding its argument
 * to the inherited api. testAlipay and testWxpay take the same TestPayRequest but return different
 * result types. wxPayAppClientResult sends a WxPayAppClientResult and also yields a
 * WeixinPayResult.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.contract.AlipayContract;

import io.reactivex.Observable;

public class PayTestModel extends BaseRemote implements AlipayContract.AlipayModel {
    @Override
    public Observable<ApiResult<AlipayResult>> testAlipay(TestPayRequest mTestPayRequest) {
        return api.testAlipay(mTestPayRequest);
    }

    @Override
    public Observable<ApiResult<WeixinPayResult>> testWxpay(TestPayRequest mTestPayRequest) {
        return api.testWxpay(mTestPayRequest);
    }

    @Override
    public Observable<ApiResult<WeixinPayResult>> wxPayAppClientResult(WxPayAppClientResult wxPayAppClientResult) {
        return api.wxPayAppClientResult(wxPayAppClientResult);
    }
}
