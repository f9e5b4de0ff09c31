package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Shared base of the room presenters: the view and the model stay at their base types, and each
 * subclass narrows them.
 */
public abstract class RoomBasePresenter extends BaseMvpPresenter<BaseView, BaseModel> {
}
