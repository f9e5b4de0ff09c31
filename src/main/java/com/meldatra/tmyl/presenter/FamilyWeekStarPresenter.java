/*
 * Fetches the week stars of a family's members by family id through FamilyWeekStarApi and reports
 * them to the view. Loading is shown on subscribe and hidden on both outcomes before the list or
 * the error is shown. Nothing is kept between calls.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyListWeekStarRequest;
import com.meldatra.tmyl.bean.response.FamilyListWeekStarResponse;
import com.meldatra.tmyl.contract.FamilyWeekStarContract;
import com.meldatra.tmyl.remote.FamilyWeekStarApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads the week stars of a family's members.
 */
public class FamilyWeekStarPresenter extends BasePresenter<FamilyWeekStarContract.View2, FamilyWeekStarApi> implements FamilyWeekStarContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilyWeekStarApi();
    }

    public void loadWeekStar(String familyId) {
        // familyId goes into a new FamilyListWeekStarRequest on each call, with no check here.
        model.queryFamilyListWeek(new FamilyListWeekStarRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyListWeekStarResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showWeekStarLoading();
                    }

                    @Override
                    public void onSuccess(FamilyListWeekStarResponse data) {
                        getView().hideWeekStarLoading();
                        // The second argument is always true: every load is a fresh request by
                        // family id, and no paging state is kept here.
                        getView().showWeekStarList(data, true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideWeekStarLoading();
                        getView().showWeekStarError(e.getErrorMessage());
                    }
                });
    }
}
