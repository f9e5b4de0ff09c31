/*
 * Holds a view between attachView and detachView, and a model made once by createModel in the
 * constructor and stored in both model and remote. getContext always returns the application
 * context.
 */
package com.comm.lib.mvp;

import android.content.Context;

import com.comm.lib.app.BaseApp;

/**
 * A presenter: holds its view while attached and the model that its createModel hook makes.
 */
public abstract class BaseMvpPresenter<V, M> implements BasePresenter {

    protected V view;
    protected M model;
    /** The same model, under the name some presenters use. */
    protected M remote;

    @SuppressWarnings("unchecked")
    public BaseMvpPresenter() {
        // createModel runs during superclass construction, before a subclass's field initializers,
        // so it must not read subclass fields.
        model = (M) createModel();
        remote = model;
    }

    protected abstract BaseModel createModel();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /** The application context. */
    public Context getContext() {
        return BaseApp.getAppContext();
    }
}
