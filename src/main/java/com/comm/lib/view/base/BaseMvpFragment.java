/*
 * Gives MVP fragments a presenter and Rx lifecycle binding. onCreate builds the presenter with
 * createPresenter and attaches this fragment to it when it is a BaseMvpPresenter, and onDestroy
 * detaches it. Each lifecycle callback pushes its FragmentEvent into one BehaviorSubject, which
 * lifecycle(), bindUntilEvent and bindToLifecycle all read, so streams composed with those
 * transformers end at the matching event. A single lazily made progress dialog backs showLoading
 * and hideLoading, and onDestroyView closes it.
 */
package com.comm.lib.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;


import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A lazy fragment with a presenter (from createPresenter, attached to this fragment), a loading
 * dialog and the RxLifecycle events that its requests are bound to.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends LazyFragment
        implements LifecycleProvider<FragmentEvent> {

    /**
     * Keeps the latest event, so a stream bound later still learns the current state. Start-side
     * events are pushed after super and end-side ones before it, so bound streams end before the
     * fragment's own teardown runs.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected P presenter;
    private ProgressDialog loadingDialog;

    /** Makes this fragment's presenter; null when it has none. */
    protected P createPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Null from the default passes no instanceof check, so fragments without a presenter skip
        // both attach and detach.
        presenter = createPresenter();
        if (presenter instanceof BaseMvpPresenter) {
            ((BaseMvpPresenter<Object, ?>) presenter).attachView(this);
        }
    }

    /**
     * Reuses one non-cancelable dialog, so only hideLoading or onDestroyView closes it. It needs
     * an attached fragment for getActivity and getString.
     */
    public void showLoading(int messageRes) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(getString(messageRes));
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (presenter instanceof BaseMvpPresenter) {
            ((BaseMvpPresenter<?, ?>) presenter).detachView();
        }
        super.onDestroy();
    }

    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event paired with the current one; for example, a stream
        // subscribed after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
