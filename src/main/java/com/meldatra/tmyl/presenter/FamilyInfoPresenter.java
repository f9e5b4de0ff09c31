/*
 * Reads a family's information by id and saves changes to it through FamilyInfoApi. Both calls
 * drive the same loading indicator, which is shown on subscribe and hidden before any result, so a
 * load and an update running together share one indicator. Errors are routed differently: a failed
 * load goes to showFamilyError, a failed update to showFamilyToast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyInformationRequest;
import com.meldatra.tmyl.bean.request.UpdateFamilyRequest;
import com.meldatra.tmyl.bean.response.FamilyInformationResponse;
import com.meldatra.tmyl.bean.response.UpdateFamilyResponse;
import com.meldatra.tmyl.contract.FamilyInfoContract;
import com.meldatra.tmyl.remote.FamilyInfoApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads a family's name and notice, and saves new ones.
 */
public class FamilyInfoPresenter extends BasePresenter<FamilyInfoContract.View2, FamilyInfoApi> implements FamilyInfoContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilyInfoApi();
    }

    public void loadFamilyInfo(String familyId) {
        // A new FamilyInformationRequest is built from the id each time; no state is kept between
        // loads.
        model.getFamilyInformation(new FamilyInformationRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyInformationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showFamilyLoading();
                    }

                    @Override
                    public void onSuccess(FamilyInformationResponse data) {
                        getView().hideFamilyLoading();
                        getView().showFamilyInfo(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideFamilyLoading();
                        getView().showFamilyError(e.getErrorMessage());
                    }
                });
    }

    /**
     * The caller builds the UpdateFamilyRequest, and it is sent as given with nothing checked
     * here.
     */
    public void updateFamily(UpdateFamilyRequest request) {
        model.updateFamily(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<UpdateFamilyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showFamilyLoading();
                    }

                    @Override
                    public void onSuccess(UpdateFamilyResponse data) {
                        getView().hideFamilyLoading();
                        // Only the reply is passed on; this presenter does not reload the family
                        // info after a save.
                        getView().showUpdateFamilyResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideFamilyLoading();
                        // Update failures go to showFamilyToast rather than showFamilyError, which
                        // keeps load errors and save errors apart.
                        getView().showFamilyToast(e.getErrorMessage());
                    }
                });
    }
}
