/*
 * Loads the greeting phrase list for a view and deletes single phrases from it. showPhraseLoading
 * fetches the phrases and hands the whole GreetMessageVO to the view. onPhraseCountChanged deletes
 * the phrase with the given id and then tells the view which list position to drop. Both requests
 * are bound to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.contract.GreetPhraseContract;
import com.meldatra.tmyl.remote.PhrasesApi;

import io.reactivex.disposables.Disposable;

public class GreetPhrasePresenter extends BaseMvpPresenter<GreetPhraseContract.View2, GreetPhraseContract.Presenter> implements GreetPhraseContract.Model {

    @Override
    protected BaseModel createModel() {
        return new PhrasesApi();
    }

    @Override
    public void showPhraseLoading() {
        // This method starts the phrase request: the view gets onPhraseListStart when it is
        // subscribed and showGreetPhrases with the full response on success.
        model.getPhrases().compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).
                subscribe(new ApiCallback<GreetMessageVO>() {
                    @Override
                    public void onSuccess(GreetMessageVO greetMessageVO) {
                        handlePhrases(greetMessageVO);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showPhraseError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onPhraseListStart();
                    }

                    public void handlePhrases(GreetMessageVO greetMessageVO) {
                        getView().showGreetPhrases(greetMessageVO);
                    }
                });
    }

    @Override
    public void onPhraseCountChanged(String id, final int position) {
        // The id goes to the server wrapped in a GetCallInfoRequest. position is final so the
        // callback can report which row to remove; it is only passed back, never checked against
        // any list.
        model.delPhrase(new GetCallInfoRequest(id)).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().onPhraseDeleted(position);
            }

            @Override
            public void onError(ApiException e) {
                // A failed delete is shown as a toast message rather than through showPhraseError.
                getView().showPhraseToast(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // onPhraseListEnd is sent when the delete request is subscribed, before its result
                // arrives.
                getView().onPhraseListEnd();
            }
        });
    }
}
