/*
 * Requests live-end information and leave-mic information through LiveEndRemote for the room id
 * that RoomManager keeps as its last room. loadLiveEndInfo and loadLeaveMicInfo each build a new
 * request from that stashed id, so both depend on the stash being set before they run. The two
 * share the same loading and error callbacks on the view and differ only in the request type and
 * the success callback. As a result, an error message does not say which of the two requests
 * failed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.LeaveMicInfoRequest;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.response.LeaveMicInfoResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.LiveEndContract;
import com.meldatra.tmyl.remote.LiveEndRemote;

import io.reactivex.disposables.Disposable;

public class LiveEndInfoPresenter extends BaseMvpPresenter<LiveEndContract.View2, LiveEndRemote> implements LiveEndContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new LiveEndRemote();
    }

    public void loadLiveEndInfo() {
        LiveEndInfoRequest liveEndInfoRequest = new LiveEndInfoRequest();
        // The room id comes from RoomManager's stash, not from a parameter. getStashData() is
        // dereferenced directly, so it must be non-null when this runs.
        liveEndInfoRequest.setRoomId(RoomManager.getInstance().getStashData().getLastRoomId());

        model.getLiveEndInfo(liveEndInfoRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<LiveEndInfoResponse>() {

                                     @Override
                                     public void onError(ApiException apiException) {
                                         getView().showLiveEndError(apiException.getErrorMessage());
                                     }

                                     @Override
                                     public void onSubscribe(Disposable disposable) {
                                         getView().showLiveEndLoading();
                                     }

                                     @Override
                                     public void onSuccess(LiveEndInfoResponse liveEndInfoResponse) {
                                         getView().showLiveEndInfo(liveEndInfoResponse);
                                     }
                                 }
                );
    }

    public void loadLeaveMicInfo() {
        LeaveMicInfoRequest leaveMicInfoRequest = new LeaveMicInfoRequest();
        // Uses the same room id source as loadLiveEndInfo, so the two requests refer to the same
        // room when they run back to back.
        leaveMicInfoRequest.setRoomId(RoomManager.getInstance().getStashData().getLastRoomId());

        model.getLeaveMicInfo(leaveMicInfoRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<LeaveMicInfoResponse>() {

                    @Override
                    public void onError(ApiException apiException) {
                        // Reuses showLiveEndError and showLiveEndLoading from loadLiveEndInfo;
                        // only the success path has its own view callback.
                        getView().showLiveEndError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showLiveEndLoading();
                    }

                    @Override
                    public void onSuccess(LeaveMicInfoResponse leaveMicInfoResponse) {
                        getView().showLeaveMicInfo(leaveMicInfoResponse);
                    }
                });
    }
}
