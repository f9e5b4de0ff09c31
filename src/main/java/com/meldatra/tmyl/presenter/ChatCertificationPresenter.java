package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.vo.ChatCertificationVO;
import com.meldatra.tmyl.contract.ChatCertificationContract;
import com.meldatra.tmyl.remote.ChatCertificationRemote;

import io.c.b.b_2;

public class ChatCertificationPresenter extends BaseMvpPresenter<ChatCertificationContract.View2, ChatCertificationRemote> implements ChatCertificationContract.Model {

    @Override
    protected RemoteModel createModel() {
        return new ChatCertificationRemote();
    }

    /**
     * Takes no input, and every call fetches the whole certification state again. Failures reach
     * the view as message text only.
     */
    public void loadChatCertification() {
        model.chatCertification()
                .a(LifecycleTransformer.bindToLifecycle(getView()))
                .c(new ApiCallback<ChatCertificationVO>() {

                    @Override
                    public void onFailure(ApiException apiException) {
                        getView().showChatCertificationError(apiException.getErrorMessage());
                    }

                    @Override
                    public void a(b_2 disposable) {
                        getView().showChatCertificationLoading();
                    }

                    @Override
                    public void onSuccess(ChatCertificationVO chatCertificationVO) {
                        getView().showChatCertification(chatCertificationVO);
                    }
                });
    }

}
