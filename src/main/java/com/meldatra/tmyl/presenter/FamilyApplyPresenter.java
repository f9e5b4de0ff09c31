/*
 * Handles a family's join applications. loadApplyList fetches the list for a family id, and
 * handleApply sends the caller's decision and reports it back along with the row position. The two
 * calls share no state: each builds or takes its own request and routes its reply through
 * getView().
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.contract.FamilyApplyContract;
import com.meldatra.tmyl.remote.FamilyApplyApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads the applications to join a family and agrees to or refuses one.
 */
public class FamilyApplyPresenter extends BasePresenter<FamilyApplyContract.View2, FamilyApplyApi> implements FamilyApplyContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilyApplyApi();
    }

    public void loadApplyList(String familyId, final boolean isShowLoading) {
        model.queryFamilyApplyList(new FamilyApplyRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyApplyListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // isShowLoading gates only the loading indicator. The hide call below runs
                        // either way, and the same flag is passed on to showFamilyApplyList.
                        if (isShowLoading) {
                            getView().showFamilyApplyLoading();
                        }
                    }

                    @Override
                    public void onSuccess(FamilyApplyListResponse data) {
                        getView().hideFamilyApplyLoading();
                        getView().showFamilyApplyList(isShowLoading, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideFamilyApplyLoading();
                        getView().showFamilyApplyError(e.getErrorMessage());
                    }
                });
    }

    /**
     * The request passed in is the one that is sent. It is handed back to onApplyHandled together
     * with position and the reply, so the view can tell which row and which decision succeeded. On
     * error only a toast is shown; no loading state is set or cleared here.
     */
    public void handleApply(final int position, final FamilyApplyHandleRequest request) {
        model.familyApplyHandle(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().onApplyHandled(position, request, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showFamilyApplyToast(e.getErrorMessage());
                    }
                });
    }
}
