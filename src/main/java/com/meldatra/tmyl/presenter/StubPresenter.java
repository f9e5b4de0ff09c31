/*
 * Pairs StubContractView with a StubRemote model and adds no requests or state of its own; its
 * only member overrides createModel.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.meldatra.tmyl.contract.StubContractPresenter;
import com.meldatra.tmyl.contract.StubContractView;
import com.meldatra.tmyl.remote.StubRemote;

public class StubPresenter extends BaseMvpPresenter<StubContractView,StubRemote> implements StubContractPresenter{

    @Override
    protected RemoteModel createModel() {
        return new StubRemote();
    }
}
