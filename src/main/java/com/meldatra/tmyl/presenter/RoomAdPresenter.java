/*
 * Loads the room list page by page through AdvertisingRemote2, and on a refresh also loads the
 * PARTY ad space as a separate, independent request. One RoomListRequest is kept so that paging
 * carries on between calls. Both room results and room errors end with hideLoading, while failures
 * of the ad request are dropped.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.RoomAdContract;
import com.meldatra.tmyl.remote.AdvertisingRemote2;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * The room list and its party ad: a refresh loads the first page and the PARTY ad space, a load
 * more the next page.
 */
public class RoomAdPresenter extends BasePresenter<RoomAdContract.View2, AdvertisingRemote2> implements RoomAdContract.Presenter {
    /**
     * setRefresh is the only change made to it here; the page it asks for is worked out inside
     * RoomListRequest.
     */
    private final RoomListRequest request = new RoomListRequest();

    @Override
    protected BaseModel createModel() {
        return new AdvertisingRemote2();
    }

    public void loadRooms(boolean refresh) {
        request.setRefresh(refresh);
        model.getRoomList(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<RoomListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(RoomListResponse rooms) {
                        getView().hideLoading();
                        // The view gets !refresh, the reverse of the argument: loadRooms(false)
                        // calls showRoomListWithAd(rooms, true), and loadRooms(true) passes false.
                        getView().showRoomListWithAd(rooms, !refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        getView().showError(e.getErrorMessage());
                    }
                });
        // The ad is asked for only on a refresh, so a load-more leaves the current ad as it is.
        // Both requests go out without waiting for each other, so the ad can arrive before or
        // after the rooms.
        if (refresh) {
            model.getAdvertising(new AdvertisingRequest(AdvertisingSpace.PARTY))
                    .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                    .subscribe(new ApiCallback<AdvertisingVO>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(AdvertisingVO ad) {
                            getView().showAdvertising(ad);
                        }

                        // A failed ad request is dropped, and hideLoading is not called for it.
                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }
    }
}
