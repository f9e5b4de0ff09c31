/*
 * Sends one-off requests about a single moment through the repository and hands each outcome to
 * the view: loading its detail, praising it, blocking a user and posting a comment. Each method
 * builds a fresh request chain, ties it to the view's lifecycle and subscribes an ApiCallback
 * whose three hooks each call one view method. No state is kept between calls, so they may run in
 * any order or overlap.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.RxTransformers;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentDetailContract;
import com.meldatra.tmyl.remote.MomentDetailRepository;

/**
 * Every call casts the view to com.trello.rxlifecycle2.LifecycleProvider for lifecycle binding, so a view that is not one throws
 * ClassCastException before any request is sent.
 */
public class MomentDetailPresenter extends BaseMvpPresenter<MomentDetailContract.View2, MomentDetailRepository> implements MomentDetailContract.Presenter {
    /**
     * Hands the base presenter a new MomentDetailRepository; model below is typed as that
     * repository by the class's second type argument.
     */
    @Override
    protected BaseModel createModel() {
        return new MomentDetailRepository();
    }
    //动态详情

    @Override
    public void loadMomentDetail(String momentId) {
        // The detail arrives as a MomentBean and goes to showMomentPraise; on failure only the
        // ApiException's message reaches onPraiseError.
        model.momentDetail(momentId).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiCallback<MomentBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // Runs once when the request is subscribed, before any result or error arrives.
                getView().showPraiseEmpty();
            }

            @Override
            public void onError(ApiException exception) {
                getView().onPraiseError(exception.getErrorMessage());
            }

            @Override
            public void onSuccess(MomentBean momentBean) {
                getView().showMomentPraise(momentBean);
            }
        });
    }

    //点赞动态
    @Override
    public void praiseComment(String id) {
        // Praises by id; the PraiseBean from the server is passed unchanged to showPraise.
        model.praiseCmt(id).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiCallback<PraiseBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().hidePraiseLoading();
            }

            @Override
            public void onError(ApiException exception) {
                getView().onPraiseFailure(exception.getErrorMessage());
            }

            @Override
            public void onSuccess(PraiseBean response) {

                    getView().showPraise(response);
            }
        });
    }

    @Override
    public void blockUser(String id) {
        // The block response is typed Object and never read; success is reported by showPraiseDone
        // alone.
        model.block(id).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiCallback<Object>() {
            // Nothing is shown to the view when the block request starts.
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onError(ApiException exception) {
                getView().onPraiseTip(exception.getErrorMessage());
            }

            @Override
            public void onSuccess(Object response) {
                getView().showPraiseDone();
            }
        });
    }


    //评论动态
    @Override
    public void commentMoment(CommentMomentRequest request) {
        // The server answers a comment with a MomentBean, which showMomentDetail receives as it
        // is.
        model.momentCmt(request).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiCallback<MomentBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().hidePraiseDone();
            }

            @Override
            public void onError(ApiException exception) {
                getView().onPraiseWarning(exception.getErrorMessage());
            }

            @Override
            public void onSuccess(MomentBean response) {
                getView().showMomentDetail(response);
            }
        });
    }
}
