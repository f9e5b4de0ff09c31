/*
 * Presenter that only supplies a PlaceholderRemote as its model and adds no requests of its own,
 * leaving the rest to BasePresenter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.meldatra.tmyl.contract.PlaceholderPresenterContract;
import com.meldatra.tmyl.contract.PlaceholderView;
import com.meldatra.tmyl.remote.PlaceholderRemote;

public class PlaceholderPresenter extends BasePresenter<PlaceholderView, PlaceholderRemote> implements PlaceholderPresenterContract {
    @Override
    protected BaseModel createModel() {
        return new PlaceholderRemote();
    }
}
