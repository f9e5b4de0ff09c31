/*
 * Searches families by keyword through FamilyListApi. One request is kept between calls, so later
 * pages continue the same search.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyFindListRequest;
import com.meldatra.tmyl.bean.response.FamilyListResponse;
import com.meldatra.tmyl.contract.FamilyListContract;
import com.meldatra.tmyl.remote.FamilyListApi;

import io.reactivex.disposables.Disposable;

/**
 * Finds families by a keyword, page by page: a refresh starts again at the first page.
 */
public class FamilyListPresenter extends BasePresenter<FamilyListContract.View2, FamilyListApi> implements FamilyListContract.Presenter {

    private FamilyFindListRequest request;

    @Override
    protected BaseModel createModel() {
        return new FamilyListApi();
    }

    public void findFamilies(String keyword, final boolean refresh) {
        // A refresh, or the first call, builds a new request from keyword. Any other call reuses
        // the kept request with refresh set to false and ignores the keyword passed. Example:
        // findFamilies("a", true) followed by findFamilies("b", false) sends the request for "a"
        // again.
        if (refresh || request == null) {
            request = new FamilyFindListRequest(keyword);
        } else {
            request.setRefresh(false);
        }
        model.queryFamilyList(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showFamilyListLoading();
                    }

                    @Override
                    public void onSuccess(FamilyListResponse data) {
                        // No hide call is made here. refresh is passed through, so the view gets
                        // the same flag that chose the request.
                        getView().showFamilyList(refresh, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showFamilyListError(e.getErrorMessage());
                    }
                });
    }
}
