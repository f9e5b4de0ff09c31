/*
 * Forwards three aliases to LifecycleTransformer: applySchedulers to applySchedulers, auto to bind
 * and bindToFragment to bindLifecycle, which also accepts activity providers.
 */
package com.comm.lib.net.transformer;

import com.comm.lib.bean.ApiResult;

import io.reactivex.ObservableTransformer;

/**
 * The request transformers under the names some presenters use; the work is LifecycleTransformer's.
 */
public class RxTransformers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return LifecycleTransformer.applySchedulers();
    }

    /**
     * Like bind, auto changes the element type from ApiResult<T> to T.
     */
    public static <T> ObservableTransformer<ApiResult<T>, T> auto(Object provider) {
        return LifecycleTransformer.bind(provider);
    }

    public static <T> ObservableTransformer<T, T> bindToFragment(Object provider) {
        return LifecycleTransformer.bindLifecycle(provider);
    }
}
