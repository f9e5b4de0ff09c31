/*
 * Normalizes a response: an Object[] from a multi-source zip is scanned in order and its first
 * failed envelope returned as it is, else a success with a null message listing all data.
 */
package com.comm.lib.net.rx;

import com.comm.lib.bean.ApiResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Maps a response to one envelope: an envelope stays as it is; the array of several zipped
 * envelopes becomes the first failed one, else a success whose data lists every data in order.
 */
public class ResponseMapper implements Function<Object, ApiResult> {

    @Override
    public ApiResult apply(Object response) {
        // Anything that is not an array must already be an ApiResult, or the cast throws
        // ClassCastException.
        if (!(response instanceof Object[])) {
            return (ApiResult) response;
        }
        List<Object> data = new ArrayList<>();
        for (Object item : (Object[]) response) {
            ApiResult result = (ApiResult) item;
            if (!result.isSuccess()) {
                return result;
            }
            data.add(result.getData());
        }
        // Envelopes with data a and b give data [a, b]; an empty array gives a success with an
        // empty list.
        return new ApiResult<>(ApiResult.STATUS_SUCCESS, null, data);
    }
}
