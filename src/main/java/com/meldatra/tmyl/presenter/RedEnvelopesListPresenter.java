/*
 * Fetches the red envelopes of one family by id from RedEnvelopesApi. The response is passed on
 * with a flag telling whether its list has any entries. The view gets a loading call on subscribe,
 * then either the list or the server's error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.RedEnvelopesListRequest;
import com.meldatra.tmyl.bean.response.RedEnvelopesListResponse;
import com.meldatra.tmyl.contract.RedEnvelopesListContract;
import com.meldatra.tmyl.remote.RedEnvelopesApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads a family's red envelopes; the view is told whether there are any.
 */
public class RedEnvelopesListPresenter extends BasePresenter<RedEnvelopesListContract.View2, RedEnvelopesApi> implements RedEnvelopesListContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new RedEnvelopesApi();
    }

    /**
     * familyId is wrapped as given, and nothing checks it for null or empty.
     */
    public void loadRedEnvelopesList(String familyId) {
        model.getRedEnvelopesList(new RedEnvelopesListRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<RedEnvelopesListResponse>() {
                    @Override
                    public void onSuccess(RedEnvelopesListResponse data) {
                        // The flag is true only for a non-null, non-empty list. A null list and an
                        // empty one both give false, while the response itself is still passed.
                        getView().showRedEnvelopesList(data, data.getList() != null && !data.getList().isEmpty());
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showRedEnvelopesError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Declared last but runs first, when the request is subscribed.
                        getView().showRedEnvelopesLoading();
                    }
                });
    }
}
