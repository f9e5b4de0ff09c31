/*
 * Asks RedPackageRepository for the user's red packages for one pay entry id and gives the result
 * to the view. hideRedPackageLoading runs first in both outcomes, before the packages or the error
 * are shown. Nothing here starts a loading state.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.contract.RedPackageContract;
import com.meldatra.tmyl.remote.RedPackageRepository;

/**
 * Loads the user's red packages usable for a pay entry and hands them to the view.
 */
public class RedPackagePresenter extends BasePresenter<RedPackageContract.View2, RedPackageRepository> implements RedPackageContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new RedPackageRepository();
    }

    /**
     * pid goes into RedPackageRequest unchanged.
     */
    public void loadMyRedPackage(String pid) {
        model.getMyRedPackage(new RedPackageRequest(pid))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<RedPackageResponse>() {
                    @Override
                    public void onSuccess(RedPackageResponse data) {
                        // Hiding comes first on both paths, so the loading state ends before any
                        // content or error message is shown.
                        getView().hideRedPackageLoading();
                        getView().showRedPackage(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideRedPackageLoading();
                        getView().onRedPackageError(e.getErrorMessage());
                    }
                });
    }
}
