/*
 * Loads the filtered moment feed and handles praise and block actions on it for the view. One
 * MomentWithFilterRequest field carries the topic and refresh flag across calls: setTopicId writes
 * the topic, and loadMomentHome writes the refresh flag before sending it. A refresh fetches the
 * feed and an advertising slot together and shows both once both arrive; a later page fetches only
 * the feed. Praise results go back to the TextView the caller passed in, and a block reports the
 * list position it was given.
 */
package com.meldatra.tmyl.presenter;

import android.widget.TextView;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.callback.ResultFunction;
import com.comm.lib.net.callback.ZipListFunction;
import com.comm.lib.net.transformer.RxTransformers;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.MomentHomeContract;
import com.meldatra.tmyl.remote.AdvertisingMomentRepository;

import io.reactivex.Observable;

import java.util.List;

public class MomentFilterPresenter extends BaseMvpPresenter<MomentHomeContract.View2, AdvertisingMomentRepository> implements MomentHomeContract.Presenter {

    /**
     * Reused for every load, so a topic set earlier stays in each request until setTopicId changes
     * it.
     */
    private MomentWithFilterRequest filterRequest = new MomentWithFilterRequest();

    @Override
    protected BaseModel createModel() {
        return new AdvertisingMomentRepository();
    }

    /** The topic that the filter screen chose, null for all; the next load asks for it. */
    public void setTopicId(String topicId) {
        filterRequest.setTopicId(topicId);
    }

    @Override
    public void loadMomentHome(final boolean refresh) {
        // Written before either branch, so both the zipped and the single request carry the
        // current flag.
        filterRequest.setRefresh(refresh);
        if (refresh) {
            // Refresh path: the feed plus the DYNAMIC_LIST advertising slot.
            loadMomentsWithAdvertising(filterRequest);
        } else {
            // Paging path: no advertising request, and the response goes to showMomentHome with
            // refresh false.
            model.momentFilter(filterRequest)
                    .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                    .subscribe(new ApiCallback<MomentHomeResponse>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            getView().onHomeEmpty();
                        }

                        @Override
                        public void onError(ApiException exception) {
                            getView().onHomeError(exception.getErrorMessage());
                        }

                        @Override
                        public void onSuccess(MomentHomeResponse response) {
                            getView().showMomentHome(response,refresh);
                        }
                    });
        }

    }

    /**
     * The parameter shadows the field of the same name, and loadMomentHome passes the field
     * itself, so both refer to the same object.
     */
    private void loadMomentsWithAdvertising(MomentWithFilterRequest filterRequest) {
        // zip emits only after both sources have emitted, pairing them through ZipListFunction,
        // and an error from either source ends the zipped stream; the chain is also cut once the
        // fragment reaches DESTROY.
        Observable.zip(
                model.momentFilter(filterRequest),
                model.getAdvertising(new AdvertisingRequest(AdvertisingSpace.DYNAMIC_LIST)),
                new ZipListFunction()
        )
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ResultFunction())
                .compose(((com.trello.rxlifecycle2.LifecycleProvider) getView()).bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribe(new ApiCallback<List>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().onHomeEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onHomeError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List list) {
                        // The casts assume index 0 holds the feed and index 1 the advertising, in
                        // the order the sources are passed to zip.
                        MomentHomeResponse momentHomeResponse = (MomentHomeResponse) list.get(0);
                        AdvertisingVO advertisingVO = (AdvertisingVO) list.get(1);
                        // The feed is shown before the advertising, always as a refresh, since
                        // only the refresh path reaches this method.
                        getView().showMomentHome(momentHomeResponse,true);
                        getView().showHomeAdvertising(advertisingVO);
                    }
                });

    }

    @Override
    public void praiseMoment(final TextView textView, String id) {
        // textView is carried into every callback, so each outcome lands on the widget the caller
        // passed in.
        model.praiseCmt(id).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PraiseBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().resetHomeView(textView);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showHomeText(textView, exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(PraiseBean response) {
                        getView().showHomePraise(textView, response);
                    }
                });
    }

    @Override
    public void blockUser(String userId, final int position) {
        // position is captured for onHomeCount; the server response itself is not read.
        model.block(userId).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onError(ApiException exception) {
                getView().onHomeFailure(exception.getErrorMessage());
            }

            @Override
            public void onSuccess(Object response) {
                getView().onHomeCount(position);
            }
        });
    }
}
