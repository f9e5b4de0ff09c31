package com.meldatra.tmyl.view.widget.dialog.base;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A bottom dialog on the plain list layout (dialog_plain_list): the plain dialog's title, text
 * and buttons around a list of rows, with optional tabs and an input line. It is the lifecycle
 * provider that its presenters bind their requests to, as the screens are.
 */
public abstract class PlainListDialog extends BaseBottomDialog implements LifecycleProvider<FragmentEvent> {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain_list;
    }

    /** The list's adapter, each item shown as its Row says. */
    public <T> PlainRowAdapter<T> rows(PlainRowAdapter.Row<T> row) {
        return PlainRowAdapter.into(getView().findViewById(R.id.plain_list), row);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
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
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
