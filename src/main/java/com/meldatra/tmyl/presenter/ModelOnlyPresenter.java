/*
 * Presenter with no requests of its own; it only supplies ModelOnlyRemote as its model, so any
 * behaviour comes from the base presenter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.meldatra.tmyl.contract.ModelOnlyContract;
import com.meldatra.tmyl.model.ModelOnlyRemote;

public class ModelOnlyPresenter extends BasePresenter<ModelOnlyContract.View, ModelOnlyContract.Model> implements ModelOnlyContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new ModelOnlyRemote();
    }
}
