/*
 * Turns envelopes into two abstract hooks: success data goes to onSuccess, while failure statuses
 * and stream errors both reach onError with an ApiException. onSubscribe and onComplete do
 * nothing, so the Disposable is not kept.
 */
package com.comm.lib.net.callback;

import com.comm.lib.bean.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a request's envelope: a success status hands the data to onSuccess, any other status
 * or a failed request arrives at onError as an ApiException.
 */
public abstract class ApiCallback<T> implements Observer<ApiResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResult<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            // This call is not terminal: the stream keeps running and later envelopes are still
            // delivered.
            onError(new ApiException(result.getStatus(), result.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // An existing ApiException is passed unchanged; any other error is wrapped with code -1
        // and its message.
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(ApiException e);
}
