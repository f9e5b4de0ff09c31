/*
 * Builds ObservableTransformers that all start from applySchedulers: subscribe on the io scheduler
 * and observe on the main thread. bindLifecycle adds RxLifecycle's bindToLifecycle for a
 * LifecycleProvider, bind also unwraps envelopes, and the bindUntil variants take items until a
 * chosen activity or fragment event. Any object that is not a LifecycleProvider, null included,
 * gets the schedulers alone.
 */
package com.comm.lib.net.transformer;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.net.callback.ApiException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Request transformers: the request runs on the io scheduler and is delivered on the main thread;
 * when a LifecycleProvider is given (an activity, a fragment or a presenter's view) the request
 * is also ended with that lifecycle. Without one (null, or a view that is no provider) only the
 * schedulers apply.
 */
public class LifecycleTransformer {

    /** Schedulers only. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Each call returns a new transformer, so one result can be shared by any number of
        // requests.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Schedulers, and ends with the provider's matching lifecycle event. */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> bindLifecycle(Object provider) {
        return upstream -> {
            Observable<T> observable = upstream.compose(LifecycleTransformer.<T>applySchedulers());
            // The check runs each time the transformer is applied, not when it is created.
            if (provider instanceof LifecycleProvider) {
                // The provider picks the ending event from its own state when the request is
                // subscribed.
                return observable.compose(((LifecycleProvider<Object>) provider).<T>bindToLifecycle());
            }
            return observable;
        };
    }

    /**
     * bindLifecycle for a consumer of the data: a success envelope hands on its data (none when it
     * has no data), any other status ends in an ApiException.
     */
    public static <T> ObservableTransformer<ApiResult<T>, T> bind(Object provider) {
        // Lifecycle and schedulers are applied before flatMap, so unwrapping runs on the main
        // thread. A failure status errors with that status and message; a success with null data
        // completes without emitting, so the consumer's onNext never runs.
        return upstream -> upstream.compose(LifecycleTransformer.<ApiResult<T>>bindLifecycle(provider))
                .flatMap(result -> !result.isSuccess() ? Observable.<T>error(new ApiException(result.getStatus(), result.getMsg()))
                        : result.getData() == null ? Observable.<T>empty() : Observable.just(result.getData()));
    }

    /** Schedulers, and ends when the provider is destroyed. */
    public static <T> ObservableTransformer<T, T> bindUntilDestroy(Object provider) {
        return bindUntil(provider, ActivityEvent.DESTROY, FragmentEvent.DESTROY);
    }

    /** Schedulers, and ends when the provider is paused. */
    public static <T> ObservableTransformer<T, T> bindToPause(Object provider) {
        return bindUntil(provider, ActivityEvent.PAUSE, FragmentEvent.PAUSE);
    }

    /** Schedulers, and ends when the provider is stopped. */
    public static <T> ObservableTransformer<T, T> bindToStop(Object provider) {
        return bindUntil(provider, ActivityEvent.STOP, FragmentEvent.STOP);
    }

    @SuppressWarnings("unchecked")
    private static <T> ObservableTransformer<T, T> bindUntil(Object provider,
            ActivityEvent activityEvent, FragmentEvent fragmentEvent) {
        return upstream -> {
            Observable<T> observable = upstream.compose(LifecycleTransformer.<T>applySchedulers());
            if (provider instanceof LifecycleProvider) {
                Observable<Object> lifecycle = ((LifecycleProvider<Object>) provider).lifecycle();
                // The event is compared with both enums, so one call serves activity and fragment
                // providers; any other event never matches.
                Observable<Object> end = lifecycle.filter(event -> event == activityEvent || event == fragmentEvent);
                // takeUntil completes the request, rather than erroring, when the matching event
                // arrives.
                return observable.takeUntil(end);
            }
            return observable;
        };
    }
}
