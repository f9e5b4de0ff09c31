/*
 * Presenter whose model is a ShellRemote typed as ShellContract.Model; it declares no requests and
 * relies on BasePresenter for everything else.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.meldatra.tmyl.contract.ShellContract;
import com.meldatra.tmyl.remote.ShellRemote;

public class ShellPresenter extends BasePresenter<ShellContract.View2, ShellContract.Model>
        implements ShellContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new ShellRemote();
    }

}
