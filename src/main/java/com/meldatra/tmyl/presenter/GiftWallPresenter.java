/*
 * Loads a gift wall through GiftWallRemote and forwards the response to the view with the refresh
 * flag. It signals loading on subscription and passes errors on as messages.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.meldatra.tmyl.bean.response.GiftWallResponse;
import com.meldatra.tmyl.contract.GiftWallContract;
import com.meldatra.tmyl.remote.GiftWallRemote;

import io.reactivex.disposables.Disposable;

public class GiftWallPresenter extends BasePresenter<GiftWallContract.View2, GiftWallRemote> implements GiftWallContract.Model{

    @Override
    protected BaseModel createModel() {
        return new GiftWallRemote();
    }

    @Override
    public void loadGiftWall(GiftWallRequest giftWallRequest, final boolean refresh) {
        // The caller's request object is changed here: its refresh flag is overwritten before
        // sending, so it always holds the value from the latest call.
        giftWallRequest.setRefresh(refresh);
        model.getGiftWall(giftWallRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<GiftWallResponse>() {
                    @Override
                    public void onSuccess(GiftWallResponse data) {
                        // refresh is the value given to this call, so the view can tell which kind
                        // of load the data belongs to.
                        getView().showGiftWall(data, refresh);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showGiftWallError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showGiftWallLoading();
                    }
                });
    }


}
