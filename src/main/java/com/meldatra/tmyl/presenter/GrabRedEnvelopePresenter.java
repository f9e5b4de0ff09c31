/*
 * Sends a request to grab a red envelope in the voice room the user is currently in, then passes
 * the server's result or error message to the view. The room id and the room creator's id are read
 * from RoomManager at call time. They are written, together with the envelope id, into one request
 * object that is reused for every grab.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.GrabVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.GrabRedEnvelopesContract;
import com.meldatra.tmyl.remote.GrabRedEnvelopeRemote;

import io.reactivex.disposables.Disposable;

public class GrabRedEnvelopePresenter extends BasePresenter<GrabRedEnvelopesContract.View2, GrabRedEnvelopeRemote> implements GrabRedEnvelopesContract.Model {

    /**
     * This object is reused for every grab, and each call overwrites all three fields it sets.
     */
    private GrabVoicePartyRedEnvelopesRequest grabRedEnvelopesRequest = new GrabVoicePartyRedEnvelopesRequest();

    @Override
    protected BaseModel createModel() {
        return new GrabRedEnvelopeRemote();
    }

    @Override
    public void grabRedEnvelope(String id) {
        // Outside a room there is no room or creator to read, so nothing is sent and the view is
        // not told.
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        // getRoomInfo2() and its creator are read only after the isInRoom check, which must come
        // before these calls.
        grabRedEnvelopesRequest.setRoomUserId(RoomManager.getInstance().getRoomInfo2().getCreator().getId());
        grabRedEnvelopesRequest.setId(id);
        grabRedEnvelopesRequest.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());

        model.grabVoicePartyRedEnvelope(grabRedEnvelopesRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<GrabRedEnvelopesResponse>() {
                    @Override
                    public void onSuccess(GrabRedEnvelopesResponse data) {
                        getView().showGrabRedEnvelopesResult(data);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showGrabError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // showGrabLoading runs when the request subscribes, before any result
                        // arrives.
                        getView().showGrabLoading();
                    }
                });
    }

}
