/*
 * Base of the list dialogs. It gives the plain list layout, hands out row adapters bound to its
 * list, and sends PAUSE into the lifecycle subject. bindToLifecycle is narrowed so that streams
 * always end at DESTROY_VIEW.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A bottom dialog on the plain list layout (dialog_plain_list): the plain dialog's title, text
 * and buttons around a list of rows, with optional tabs and an input line. It is the lifecycle
 * provider that its presenters bind their requests to, as the screens are.
 */
public abstract class PlainListDialog extends LifecycleBottomDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain_list;
    }

    /** The list's adapter, each item shown as its Row says. */
    public <T> PlainRowAdapter<T> rows(PlainRowAdapter.Row<T> row) {
        // Needs the view, so call it from onViewCreated onward.
        return PlainRowAdapter.into(getView().findViewById(R.id.plain_list), row);
    }

    /** Requests end with the dialog's view, also those that start after a pause. */
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // With bindFragment, a stream started after PAUSE would end only on STOP, which this class
        // never emits. Binding to DESTROY_VIEW ends it together with the view.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onPause() {
        // PAUSE is the only event this class adds to those LifecycleBottomDialog emits; it changes
        // what the latest event is, but not when bindToLifecycle ends a stream.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }
}
