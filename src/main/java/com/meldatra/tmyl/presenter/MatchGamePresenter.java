/*
 * Attaches and detaches the match screen's view and makes no requests of its own. Its model comes
 * from MatchRepository.getInstance() rather than being built new.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.contract.SimpleActionContract;
import com.meldatra.tmyl.remote.MatchRepository;

/**
 * The one-key match screen's presenter. The match itself runs in OneKeyMatchHelper and outlives
 * the screen, so this only holds the screen while it is open.
 */
public class MatchGamePresenter extends BasePresenter<SimpleActionContract.View2, MatchRepository> implements SimpleActionContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return MatchRepository.getInstance();
    }

    /**
     * The view is attached here by hand, so each init needs a matching release when the screen
     * closes.
     */
    public void init(SimpleActionContract.View2 view) {
        attachView(view);
    }

    /**
     * Lets go of the screen; a running match is not cancelled.
     */
    public void release() {
        detachView();
    }
}
