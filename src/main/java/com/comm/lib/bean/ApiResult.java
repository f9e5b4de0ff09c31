/*
 * Holds a response envelope with a status, message and generic payload, read by the network
 * callbacks and mappers; isSuccess compares the status with zero.
 */
package com.comm.lib.bean;

import com.google.gson.Gson;

/**
 * The server's envelope: a status (0 is success), a message and the payload.
 */
public class ApiResult<T> {

    public static final int STATUS_SUCCESS = 0;

    private int status;
    private String msg;
    private T data;

    public ApiResult() {
    }

    public ApiResult(int status, String msg, T data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    /** The envelope as JSON, so it can be written back as a response body. */
    @Override
    public String toString() {
        // Creates a new Gson on each call; the fields appear in the JSON as status, msg and data.
        return new Gson().toJson(this);
    }
}
