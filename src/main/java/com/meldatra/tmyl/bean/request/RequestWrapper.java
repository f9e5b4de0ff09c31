/*
 * Holds an already serialized request body in data; toString turns the wrapper itself into JSON,
 * so the body shows up as a single escaped string value.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.comm.helper.GsonHelper;

/**
 * 所有接口请求体的外层包装，整体加密后发送
 */
public class RequestWrapper {

    /**
     * 原始请求体 json
     */
    private String data;

    public void setData(String data) {
        this.data = data;
    }

    /**
     * 包装后的 json，即加密前的明文
     */
    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }
}
