/*
 * Pairs EmptyContractView with an EmptyRemote model and adds no requests or state of its own; its
 * only member overrides createModel.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.meldatra.tmyl.contract.EmptyContractPresenter;
import com.meldatra.tmyl.contract.EmptyContractView;
import com.meldatra.tmyl.remote.EmptyRemote;

public class EmptyPresenter extends BaseMvpPresenter<EmptyContractView,EmptyRemote> implements EmptyContractPresenter{

    @Override
    protected RemoteModel createModel() {
        return new EmptyRemote();
    }
}
