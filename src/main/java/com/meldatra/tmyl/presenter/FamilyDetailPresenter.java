/*
 * Fetches one family's details from FamilyDetailApi by id and hands them to the view. A fresh
 * request is built for each call and nothing is kept between calls.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyDetailRequest;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.meldatra.tmyl.contract.FamilyDetailContract;
import com.meldatra.tmyl.remote.FamilyDetailApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads a family's details for its view.
 */
public class FamilyDetailPresenter extends BasePresenter<FamilyDetailContract.View2, FamilyDetailApi> implements FamilyDetailContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilyDetailApi();
    }

    public void loadFamilyDetail(String familyId) {
        model.queryFamilyDetail(new FamilyDetailRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyDetailResponse>() {
                    @Override
                    public void onSuccess(FamilyDetailResponse data) {
                        // hideLoading runs on both paths before the result or the error is shown.
                        getView().hideLoading();
                        getView().showFamilyDetail(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        // Both the error code and the message go to the view, so it can react to a
                        // specific code rather than only show the text.
                        getView().showErrorWithCode(e.getCode(), e.getErrorMessage());
                    }
                });
    }
}
