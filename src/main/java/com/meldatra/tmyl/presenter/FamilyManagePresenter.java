/*
 * Performs three independent family actions through FamilyManageApi. deleteFamily and exitFamily
 * each send one request for a family id, and loadJumpSet fetches the jump set for a family. Each
 * call has its own set of three view methods, for loading on subscribe, result on success and
 * message on error, so the view can track them separately. No state is shared, and no call depends
 * on another.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.DeleteFamilyRequest;
import com.meldatra.tmyl.bean.request.ExitFamilyRequest;
import com.meldatra.tmyl.bean.request.FamilyJumpSetRequest;
import com.meldatra.tmyl.bean.response.DeleteFamilyResponse;
import com.meldatra.tmyl.bean.response.ExitFamilyResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.contract.FamilyManageContract;
import com.meldatra.tmyl.remote.FamilyManageApi;

import io.reactivex.disposables.Disposable;

/**
 * Dissolves a family (its patriarch) or leaves it (a member), and loads how the family is joined.
 */
public class FamilyManagePresenter extends BasePresenter<FamilyManageContract.View2, FamilyManageApi> implements FamilyManageContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilyManageApi();
    }

    public void deleteFamily(String familyId) {
        // Each delete builds its own DeleteFamilyRequest from the id. The result goes to
        // showDeleteFamilyResult, and this presenter makes no further calls after it.
        model.deleteFamily(new DeleteFamilyRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<DeleteFamilyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showDeleteFamilyLoading();
                    }

                    @Override
                    public void onSuccess(DeleteFamilyResponse data) {
                        // No hide call is made. showDeleteFamilyResult and showDeleteFamilyError
                        // are the only calls after showDeleteFamilyLoading, so any loading state
                        // ends in them.
                        getView().showDeleteFamilyResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showDeleteFamilyError(e.getErrorMessage());
                    }
                });
    }

    public void exitFamily(String familyId) {
        // Exit follows the same pattern with its own request type and view methods, so an exit and
        // a delete never share a loading state.
        model.exitFamily(new ExitFamilyRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<ExitFamilyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showExitFamilyLoading();
                    }

                    @Override
                    public void onSuccess(ExitFamilyResponse data) {
                        getView().showExitFamilyResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showExitFamilyError(e.getErrorMessage());
                    }
                });
    }

    public void loadJumpSet(String familyId) {
        // The jump set is read by family id through familyJumpSetByFamily. This is a read, unlike
        // the two actions above it.
        model.familyJumpSetByFamily(new FamilyJumpSetRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyJumpSetResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showFamilyJumpSetLoading();
                    }

                    @Override
                    public void onSuccess(FamilyJumpSetResponse data) {
                        getView().showFamilyJumpSetResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showFamilyJumpSetError(e.getErrorMessage());
                    }
                });
    }
}
