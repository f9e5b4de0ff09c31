/*
 * Rewraps any error as an ApiException and leaves existing ones unchanged, so subscribers see one
 * error type.
 */
package com.comm.lib.net.callback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For onErrorResumeNext: any error of a request goes on as an ApiException, so callbacks see one
 * error type.
 */
public class ResultFunction<T> implements Function<Throwable, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        // Other errors get code -1 and keep the original as cause.
        return Observable.error(throwable instanceof ApiException ? throwable : new ApiException(throwable));
    }
}
