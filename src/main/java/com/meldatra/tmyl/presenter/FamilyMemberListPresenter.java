/*
 * Loads a family's members and hands the family over to one member through FamilyMemberApi. The
 * two calls share no state. The list load shows a loading state on subscribe and hides it on both
 * outcomes. The hand-over shows no loading and reports failures as a toast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyMemberListRequest;
import com.meldatra.tmyl.bean.request.GiveFamilyMemberRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberListResponse;
import com.meldatra.tmyl.bean.response.GiveFamilyMemberResponse;
import com.meldatra.tmyl.contract.FamilyMemberContract;
import com.meldatra.tmyl.remote.FamilyMemberApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads a family's members and hands the family to one of them.
 */
public class FamilyMemberListPresenter extends BasePresenter<FamilyMemberContract.View2, FamilyMemberApi> implements FamilyMemberContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilyMemberApi();
    }

    public void loadMembers(String familyId) {
        // A fresh request is built from familyId each time; nothing is kept between loads.
        model.getMemberList(new FamilyMemberListRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyMemberListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showFamilyMemberLoading();
                    }

                    @Override
                    public void onSuccess(FamilyMemberListResponse data) {
                        // Hide comes before show on both paths, so the list or the error appears
                        // only after loading ends.
                        getView().hideFamilyMemberLoading();
                        getView().showFamilyMemberList(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideFamilyMemberLoading();
                        getView().showFamilyMemberError(e.getErrorMessage());
                    }
                });
    }

    public void giveFamilyToMember(String familyId, String userId) {
        // familyId and userId are sent as given. The member list is not reloaded here after the
        // hand-over; only the reply is passed on.
        model.giveFamilyToMember(new GiveFamilyMemberRequest(familyId, userId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<GiveFamilyMemberResponse>() {
                    @Override
                    public void onSuccess(GiveFamilyMemberResponse data) {
                        getView().showGiveFamilyMemberResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures here use the toast method, not showFamilyMemberError, so a
                        // failed hand-over is kept apart from a failed list load.
                        getView().showFamilyMemberToast(e.getErrorMessage());
                    }
                });
    }
}
