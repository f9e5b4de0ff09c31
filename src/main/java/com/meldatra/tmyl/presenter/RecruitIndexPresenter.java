/*
 * Fetches the host live recruitment index without parameters and forwards the response, an error
 * message or a loading signal to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.meldatra.tmyl.contract.HostLiveRecruitContract;
import com.meldatra.tmyl.remote.HostLiveRecruitRemote;

import io.reactivex.disposables.Disposable;

public class RecruitIndexPresenter extends BasePresenter<HostLiveRecruitContract.View2, HostLiveRecruitRemote> implements HostLiveRecruitContract.Model {

    @Override
    protected BaseModel createModel() {
        return new HostLiveRecruitRemote();
    }

    @Override
    public void loadRecruitIndex() {
        // Nothing is stored between calls, so each call sends the same request, and the view gets
        // loading followed by data or an error.
        model.getRecruitIndex()
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<HostLiveRecruitResponse>() {
                    @Override
                    public void onSuccess(HostLiveRecruitResponse data) {
                        getView().showHostLiveRecruit(data);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showHostLiveRecruitError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showHostLiveRecruitLoading();
                    }
                });
    }

}
