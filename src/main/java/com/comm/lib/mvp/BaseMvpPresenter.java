package com.comm.lib.mvp;

/**
 * A presenter: holds its view while attached and the model that its createModel hook makes.
 */
public abstract class BaseMvpPresenter<V, M> implements BasePresenter {

    protected V view;
    protected M model;

    @SuppressWarnings("unchecked")
    public BaseMvpPresenter() {
        model = (M) createModel();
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
}
