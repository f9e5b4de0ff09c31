/*
 * Room presenter whose only own behavior is creating a RoomModel; everything else comes from
 * RoomBasePresenter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.contract.PresenterContract;
import com.meldatra.tmyl.remote.RoomModel;

public class RoomPresenter extends RoomBasePresenter implements PresenterContract {
    @Override
    protected BaseModel createModel() {
        return new RoomModel();
    }
}
