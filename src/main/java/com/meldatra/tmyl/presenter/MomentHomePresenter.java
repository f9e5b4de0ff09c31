/*
 * Runs three moment requests for the view: a filtered feed load, a praise and a block.
 * onMomentLiked is the method that loads the feed, writing the topic and refresh flag into one
 * reused MomentWithFilterRequest before sending it; bindMomentText sends the praise and
 * onMomentCommentCount sends the block. Unlike the filter presenter, a refresh here sends no
 * advertising request.
 */
package com.meldatra.tmyl.presenter;

import android.widget.TextView;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.RxTransformers;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.remote.MomentHomeRepository;

public class MomentHomePresenter extends BaseMvpPresenter<MomentContract.View2, MomentContract.Presenter> implements MomentContract.Model {
    /**
     * Shared by every onMomentLiked call; both fields it uses are overwritten on each call, so no
     * earlier topic carries over.
     */
    private MomentWithFilterRequest filterRequest = new MomentWithFilterRequest();

    @Override
    protected BaseModel createModel() {
        return new MomentHomeRepository();
    }

    @Override
    public void onMomentLiked(String topicId, final boolean refresh) {
        filterRequest.setTopicId(topicId);
        filterRequest.setRefresh(refresh);
        // Refresh and paging take this same request; refresh is only passed on to the server and
        // to showMomentHome.
        model.momentFilter(filterRequest)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MomentHomeResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().showMomentLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onMomentError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(MomentHomeResponse response) {
                        getView().showMomentHome(response,refresh);
                    }
                });

    }

    @Override
    public void bindMomentText(final TextView textView, String id) {
        // Praises the moment with this id: applyMomentStyle runs on subscribe, then either
        // bindMomentCount with the error message or showPraiseResult with the PraiseBean, each on
        // the given textView.
        model.praiseCmt(id).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiCallback<PraiseBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().applyMomentStyle(textView);
            }

            @Override
            public void onError(ApiException exception) {
                getView().bindMomentCount(textView, exception.getErrorMessage());
            }

            @Override
            public void onSuccess(PraiseBean response) {
                getView().showPraiseResult(textView, response);
            }
        });
    }

    @Override
    public void onMomentCommentCount(String userId, final int position) {
        // Blocks userId; on success the captured position goes to onMomentPositionChanged and the
        // response body is ignored.
        model.block(userId).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onError(ApiException exception) {
                getView().showMomentToast(exception.getErrorMessage());
            }

            @Override
            public void onSuccess(Object response) {
                getView().onMomentPositionChanged(position);
            }
        });
    }
}
