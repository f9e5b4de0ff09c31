package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.contract.AlipayContract;

import io.c.j_2;

/**
 * Test payment model for Alipay and WeChat Pay; each request is passed to api as given.
 */
public class PayTestModel extends BaseRemote implements AlipayContract.Model {
    @Override
    public j_2<ApiResult<AlipayResult>> testAlipay(TestPayRequest mTestPayRequest) {
        return api.testAlipay(mTestPayRequest);
    }

    @Override
    public j_2<ApiResult<WeixinPayResult>> testWxpay(TestPayRequest mTestPayRequest) {
        return api.testWxpay(mTestPayRequest);
    }

    @Override
    public j_2<ApiResult<WeixinPayResult>> wxPayAppClientResult(WxPayAppClientResult wxPayAppClientResult) {
        // Forwards the WxPayAppClientResult; the reply uses the same WeixinPayResult type as
        // testWxpay.
        return api.wxPayAppClientResult(wxPayAppClientResult);
    }
}
