package com.comm.lib.view.base;

import com.comm.lib.mvp.BasePresenter;

/**
 * The screen base under the name some screens use; it is a BaseActivity.
 */
public abstract class ActivityBase<P extends BasePresenter> extends BaseActivity<P> {
}
