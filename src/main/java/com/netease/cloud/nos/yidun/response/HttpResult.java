package com.netease.cloud.nos.yidun.response;

import org.json.JSONObject;

/**
 * Carries the outcome of one HTTP call: the status code, the parsed JSON body and any exception.
 * All three are set once through the constructor and only read afterwards.
 */
public class HttpResult {

    private int statusCode;
    private JSONObject json;
    private Exception exception;

    public HttpResult(int statusCode, JSONObject json, Exception exception) {
        this.statusCode = statusCode;
        this.json = json;
        this.exception = exception;
    }

    public JSONObject getJson() {
        return json;
    }

    public Exception getException() {
        return exception;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
