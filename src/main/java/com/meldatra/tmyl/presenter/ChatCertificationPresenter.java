/*
 * Fetches chat certification data from ChatCertificationRemote and reports each stage of the
 * request to the view: loading when the subscription starts, the error message on failure, and the
 * value object on success. A view must be attached before loadChatCertification runs, because
 * every callback reaches it through getView(). The subscription is tied to the view with
 * LifecycleTransformer.bindLifecycle, and no state is kept between calls.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.vo.ChatCertificationVO;
import com.meldatra.tmyl.contract.ChatCertificationContract;
import com.meldatra.tmyl.remote.ChatCertificationRemote;

import io.reactivex.disposables.Disposable;

public class ChatCertificationPresenter extends BaseMvpPresenter<ChatCertificationContract.View2, ChatCertificationRemote> implements ChatCertificationContract.Model {

    /**
     * Supplies the remote object whose chatCertification request this presenter issues.
     */
    @Override
    protected RemoteModel createModel() {
        return new ChatCertificationRemote();
    }

    public void loadChatCertification() {
        model.chatCertification()
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<ChatCertificationVO>() {

                    @Override
                    public void onError(ApiException apiException) {
                        // Only the failure's message text reaches the view; the error code is not
                        // passed on.
                        getView().showChatCertificationError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showChatCertificationLoading();
                    }

                    @Override
                    public void onSuccess(ChatCertificationVO chatCertificationVO) {
                        getView().showChatCertification(chatCertificationVO);
                    }
                });
    }

}
