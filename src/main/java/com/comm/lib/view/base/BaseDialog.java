package com.comm.lib.view.base;

import com.comm.lib.mvp.BasePresenter;

/**
 * A screen shown as a dialog (its theme comes from the manifest); otherwise a BaseActivity.
 */
public abstract class BaseDialog<P extends BasePresenter> extends BaseActivity<P> {
}
