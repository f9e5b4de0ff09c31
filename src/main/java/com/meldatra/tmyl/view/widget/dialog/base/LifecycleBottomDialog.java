/*
 * Feeds the fragment's view events into a BehaviorSubject so RxLifecycle can end streams.
 * CREATE_VIEW is emitted once the view exists, and DESTROY_VIEW is emitted before super tears the
 * view down. lifecycle, bindUntilEvent and bindToLifecycle all read from that one subject, which
 * subclasses may also push events into.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A bottom dialog that is the view of a presenter which binds its requests to the view's
 * lifecycle (the presenter casts its view to LifecycleProvider): requests end with the dialog's view.
 */
public abstract class LifecycleBottomDialog extends BaseBottomDialog implements LifecycleProvider<FragmentEvent> {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a binding made after
     * CREATE_VIEW still knows the view is up.
     */
    protected final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onDestroyView() {
        // Emitted before super.onDestroyView, so bound streams end while the views still exist.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public Observable<FragmentEvent> lifecycle() {
        // hide() keeps callers from casting the result back to the subject and emitting into it.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment maps the latest event to the event that ends it; for example, a stream
        // bound after CREATE_VIEW ends on DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
