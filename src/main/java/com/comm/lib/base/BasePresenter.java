package com.comm.lib.base;

import com.comm.lib.mvp.BaseMvpPresenter;

/**
 * The presenter base class under the name its subclasses use (com.comm.lib.mvp.BasePresenter is
 * the contracts' marker interface).
 */
public abstract class BasePresenter<V, M> extends BaseMvpPresenter<V, M> {
}
