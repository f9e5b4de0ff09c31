/*
 * Loads the user's greeting messages and deletes a single greeting by id, forwarding each outcome
 * to the view. Both requests go through the GreetingSettingsRemote built in createModel and are
 * bound with bindUntilDestroy. Each operation reports failures through its own error method, and
 * the delete also passes back the index it was called with.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.contract.GreetingSettingsContract;
import com.meldatra.tmyl.remote.GreetingSettingsRemote;

import io.reactivex.disposables.Disposable;

public class GreetMessagePresenter extends BasePresenter<GreetingSettingsContract.View2, GreetingSettingsRemote> implements GreetingSettingsContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new GreetingSettingsRemote();
    }

    @Override
    public void loadGreetMessages() {
        model.getGreetMessages()
                .compose(LifecycleTransformer.bindUntilDestroy(getView()))
                .subscribe(new ApiCallback<GreetMessageVO>() {
                    @Override
                    public void onSuccess(GreetMessageVO data) {
                        getView().showGreetMessage(data);
                    }

                    @Override
                    public void onError(ApiException se) {
                        // A failure to load the greetings is reported through showSaveError with
                        // the server message.
                        getView().showSaveError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSaveSuccess is called at subscription, before the greeting data
                        // arrives.
                        getView().onSaveSuccess();
                    }
                });
    }

    @Override
    public void deleteGreetMessage(String id, final int index) {
        // A new request is built for each deletion, so separate deletions share no request state.
        GreetMessageRequest request = new GreetMessageRequest();
        request.setId(id);
        model.getDeleteGreetMessage(request)
                .compose(LifecycleTransformer.bindUntilDestroy(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // index is captured from the call and given to updateSelectedIndex only
                        // after the server confirms the delete. Nothing is called at subscription.
                        getView().onDeleteSuccess();
                        getView().updateSelectedIndex(index);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showDeleteError(se.getErrorMessage());
                    }

                });
    }


}
