/*
 * Serves two requests for the home screen: the room-top data and an advertisement for the party
 * advertising space. Each request goes through the advertising remote model and is bound to the
 * view's lifecycle by casting getView() to LifecycleProvider. Room-top loading gives the view a
 * start, a success and a failure signal. Advertising loading gives only success or failure, with
 * no start signal and no error text. The two loads share no state and may be called in any order.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.RoomTopContract;
import com.meldatra.tmyl.remote.AdvertisingRemote;

import io.reactivex.disposables.Disposable;

public class HomeAdvertisingPresenter extends BasePresenter<RoomTopContract.View2, AdvertisingRemote> implements RoomTopContract.Model {
    @Override
    protected BaseModel createModel() {
        // Builds the remote model that both loadRoomTop() and loadAdvertising() call through the
        // model field.
        return new AdvertisingRemote();
    }

    @Override
    public void loadRoomTop() {
        model.getRoomTop()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<RoomTopResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onRoomTopStart();
                    }

                    @Override
                    public void onSuccess(RoomTopResponse data) {
                        handleRoomTop(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onRoomTopFailed(ex.getErrorMessage());
                    }

                    private void handleRoomTop(RoomTopResponse data) {
                        getView().onRoomTopSuccess(data);
                    }
                });
    }

    public void loadAdvertising(){
        // The space is fixed to PARTY, so every call asks for the same advertising slot.
        model.getAdvertising(new AdvertisingRequest(AdvertisingSpace.PARTY))
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<AdvertisingVO>() {
                    // There is no start callback here, so the view shows no loading state for the
                    // advertisement.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(AdvertisingVO data) {
                        handleAdvertising(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // The error message is dropped; the view only learns that the
                        // advertisement failed to load.
                        getView().onAdvertisingFailed();
                    }

                    private void handleAdvertising(AdvertisingVO vo){
                        getView().onAdvertisingSuccess(vo);
                    }
                });
    }

}
