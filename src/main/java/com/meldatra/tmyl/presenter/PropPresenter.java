/*
 * Loads a paged list of props of one type. One PropRequest field is reused: each call sets the
 * prop type and refresh flag, sends the request, and gives the view the page together with that
 * refresh flag. Loading is shown when the request is subscribed, and errors go to the view as
 * messages.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.contract.PropContract;
import com.meldatra.tmyl.remote.PropListRepository;

import io.reactivex.disposables.Disposable;

public class PropPresenter extends BaseMvpPresenter<PropContract.View, PropListRepository> implements PropContract.Presenter {
    /**
     * One request serves every load; only the type and refresh flag are set per call, and anything
     * else it holds carries over between calls.
     */
    private PropRequest propRequest = new PropRequest();

    @Override
    protected BaseModel createModel() {
        return new PropListRepository();
    }

    /**
     * refresh is final so the callback can pass it along with the page.
     */
    public void loadProps(final boolean refresh, PropType propType) {
        propRequest.setPropType(propType);
        propRequest.setRefresh(refresh);
        model.getProps(propRequest).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback<PageResponse<PropVO>>() {
            @Override
            public void onSuccess(PageResponse<PropVO> propPageResponse) {
                handleProps(propPageResponse);
            }

            @Override
            public void onError(ApiException e) {
                getView().showPropError(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().showPropLoading();
            }

            public void handleProps(PageResponse<PropVO> propPageResponse) {
                // The view gets the refresh flag with the page, so it knows whether this result
                // answers a refresh.
                getView().showProps(refresh, propPageResponse);
            }
        });
    }
}
