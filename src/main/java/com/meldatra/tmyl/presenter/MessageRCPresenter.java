/*
 * Fetches the message list's top tip from MsgListTopTipRepository and hands it to the view. The
 * request is tied to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.contract.MessageContract;
import com.meldatra.tmyl.remote.MsgListTopTipRepository;

/**
 * Loads the tip shown above the message list.
 */
public class MessageRCPresenter extends BasePresenter<MessageContract.MessageContractView, MsgListTopTipRepository> {
    @Override
    protected BaseModel createModel() {
        return new MsgListTopTipRepository();
    }

    /**
     * A failed request leaves the tip as it is.
     */
    public void showAuthTip() {
        // getView() is cast to LifecycleProvider, so a view that does not implement it makes this
        // call throw ClassCastException.
        model.msgListTopTip()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MsgListTopTipVO>() {
                    @Override
                    public void onSuccess(MsgListTopTipVO data) {
                        // The tip is passed on exactly as received, with no null check.
                        getView().showTopTip(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                    }
                });
    }
}
