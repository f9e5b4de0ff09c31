/*
 * Connects the host task view contract to a HostTaskRemote model and adds no requests beyond
 * createModel.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.contract.HostTaskPresenterContract;
import com.meldatra.tmyl.contract.HostTaskViewContract;
import com.meldatra.tmyl.remote.HostTaskRemote;

public class HostTaskPresenter extends BasePresenter<HostTaskViewContract, HostTaskRemote> implements HostTaskPresenterContract {

    @Override
    protected BaseModel createModel() {
        return new HostTaskRemote();
    }

}
