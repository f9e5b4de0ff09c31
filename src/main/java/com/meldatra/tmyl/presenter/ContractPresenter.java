/*
 * Presenter with no operations of its own, whose only job is to supply a CommonRepository as its
 * model through createModel for BasePresenter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.meldatra.tmyl.contract.ViewStubAlt;
import com.meldatra.tmyl.contract.PresenterStubAlt;
import com.meldatra.tmyl.remote.CommonRepository;

public class ContractPresenter extends BasePresenter<ViewStubAlt, CommonRepository>
        implements PresenterStubAlt {

    @Override
    protected BaseModel createModel() {
        return new CommonRepository();
    }

}
