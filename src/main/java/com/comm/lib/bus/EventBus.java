/*
 * Posts events into one serialized PublishSubject shared by all subscribers. Each subscribe
 * filters by type, switches to the main thread and records its Disposable in a CompositeDisposable
 * kept per owner; unsubscribe removes and disposes the owner's whole group. For a
 * LifecycleProvider owner the stream is bound to the lifecycle, and doFinally calls release to
 * drop the finished subscription and the owner's entry once its group is empty. Events posted
 * before a subscribe are never replayed to it.
 */
package com.comm.lib.bus;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: post from any thread; each subscriber gets the events of its type on the
 * main thread. A subscription ends with unsubscribe(owner), or with the owner's lifecycle when the
 * owner is a LifecycleProvider (an activity or fragment).
 */
public class EventBus {

    /**
     * toSerialized lets post call onNext from several threads at once without breaking the
     * subject's sequential contract.
     */
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();
    /**
     * Every access holds this map's own lock.
     */
    private static final Map<Object, CompositeDisposable> SUBSCRIPTIONS = new HashMap<>();

    public static void post(Object event) {
        BUS.onNext(event);
    }

    @SuppressWarnings("unchecked")
    public static <T> void subscribe(final Object owner, Class<T> type, Consumer<T> consumer) {
        Observable<T> events = BUS.ofType(type).observeOn(AndroidSchedulers.mainThread());
        // A one-slot array lets the doFinally action, built before subscribing, read the
        // Disposable that is assigned only later.
        final Disposable[] subscription = new Disposable[1];
        if (owner instanceof LifecycleProvider) {
            events = events.compose(((LifecycleProvider<Object>) owner).<T>bindToLifecycle())
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            release(owner, subscription[0]);
                        }
                    });
        }
        synchronized (SUBSCRIPTIONS) {
            CompositeDisposable disposables = SUBSCRIPTIONS.get(owner);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                SUBSCRIPTIONS.put(owner, disposables);
            }
            subscription[0] = events.subscribe(consumer);
            disposables.add(subscription[0]);
            // If the stream ended during subscribe itself, doFinally ran while subscription[0] was
            // still null and removed nothing, so it is released here.
            if (subscription[0].isDisposed()) {
                release(owner, subscription[0]);
            }
        }
    }

    private static void release(Object owner, Disposable subscription) {
        synchronized (SUBSCRIPTIONS) {
            CompositeDisposable disposables = SUBSCRIPTIONS.get(owner);
            if (disposables == null) {
                return;
            }
            if (subscription != null) {
                // delete removes the Disposable from the group without disposing it.
                disposables.delete(subscription);
            }
            if (disposables.size() == 0) {
                SUBSCRIPTIONS.remove(owner);
            }
        }
    }

    public static void unsubscribe(Object owner) {
        CompositeDisposable disposables;
        synchronized (SUBSCRIPTIONS) {
            // The group is disposed after the lock is released; the doFinally actions this
            // triggers call release, which finds the owner gone and returns.
            disposables = SUBSCRIPTIONS.remove(owner);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
