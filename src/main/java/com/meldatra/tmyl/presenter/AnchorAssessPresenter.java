/*
 * Sends an anchor assessment through AnchorAssessRemote and reports the outcome through the
 * NicknameContract view callbacks. A false answer calls onNicknameRejected, any other answer calls
 * onNicknameSaved, and a failure calls showError. The request is bound to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.AssessAnchorRequest;
import com.meldatra.tmyl.contract.NicknameContract;
import com.meldatra.tmyl.remote.AnchorAssessRemote;

/**
 * Sends the user's assessment of a room's anchor; the server's answer says whether it was taken.
 */
public class AnchorAssessPresenter extends BasePresenter<NicknameContract.NicknameView, AnchorAssessRemote>
        implements NicknameContract.NicknamePresenter {

    @Override
    protected BaseModel createModel() {
        // The returned remote becomes the model that assessAnchor calls.
        return new AnchorAssessRemote();
    }

    public void assessAnchor(AssessAnchorRequest request) {
        model.assessAnchor(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Only an explicit Boolean false counts as rejection. True or any other
                        // value leads to onNicknameSaved, so a body of "ok" is treated as
                        // accepted.
                        if (Boolean.FALSE.equals(data)) {
                            getView().onNicknameRejected();
                        } else {
                            getView().onNicknameSaved();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures pass the server's message to showError and call neither outcome
                        // callback.
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
