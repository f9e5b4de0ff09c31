/*
 * Combines two envelopes for Observable.zip: the first failure wins and keeps its status and
 * message with null data. If both succeed, the data list holds the first data and then the second,
 * with the first message.
 */
package com.comm.lib.net.callback;

import com.comm.lib.bean.ApiResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Zips two envelopes into one whose data is the list of both datas, in order; the first failed
 * envelope is passed on instead.
 */
public class ZipListFunction implements BiFunction<ApiResult, ApiResult, ApiResult<List>> {

    @Override
    public ApiResult<List> apply(ApiResult first, ApiResult second) {
        if (!first.isSuccess()) {
            return new ApiResult<>(first.getStatus(), first.getMsg(), null);
        }
        if (!second.isSuccess()) {
            return new ApiResult<>(second.getStatus(), second.getMsg(), null);
        }
        // Two successes with data a and b give a success envelope whose data is [a, b].
        List list = new ArrayList();
        list.add(first.getData());
        list.add(second.getData());
        return new ApiResult<>(ApiResult.STATUS_SUCCESS, first.getMsg(), list);
    }
}
