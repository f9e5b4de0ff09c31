/*
 * Pages through a moment list for the view and handles praise and block actions on its rows. The
 * caller owns the MomentRequest and passes it to every load; loadMomentList moves its page number
 * before sending, resetting it to 0 on refresh. A refresh fetches the first page and the
 * DYNAMIC_LIST advertising together and shows both once both arrive, while later pages fetch the
 * list alone.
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
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.MomentContract2;
import com.meldatra.tmyl.remote.MomentFilterRepository;

import io.reactivex.Observable;

import java.util.List;

public class MomentListPresenter extends BaseMvpPresenter<MomentContract2.View2, MomentFilterRepository> implements MomentContract2.Presenter {

    @Override
    protected BaseModel createModel() {
        return new MomentFilterRepository();
    }

    @Override
    public void loadMomentList(final MomentRequest request, final boolean refresh) {
        // The caller's request is changed in place before sending, whatever the outcome: page 2
        // becomes 3 on load-more, and any page becomes 0 on refresh.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        if (refresh) {
            // The return keeps the refresh path from also sending the single-list request below.
            loadMomentsWithAdvertising(request);
            return;
        }
        // Load-more path: the next page arrives as a List<MomentBean> and showMoments gets refresh
        // false.
        model.momentFilter(request)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<List<MomentBean>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().onMomentEmpty();
                    }

                    @Override

                    public void onError(ApiException exception) {
                        getView().onMomentError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<MomentBean> list) {
                        getView().showMoments(list,refresh);
                    }
                });
    }

    private void loadMomentsWithAdvertising(MomentRequest request) {
        // The list and advertising requests are zipped so the view gets both in one onSuccess; the
        // stream ends if either request fails, and stops once the fragment reaches DESTROY.
        Observable.zip(
                model.momentFilter(request),
                model.getAdvertising(new AdvertisingRequest(AdvertisingSpace.DYNAMIC_LIST)),
                new ZipListFunction())
                .compose(RxTransformers.applySchedulers())
                .onErrorResumeNext(new ResultFunction())
                .compose(((com.trello.rxlifecycle2.LifecycleProvider) getView()).bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribe(new ApiCallback<List>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().onMomentEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onMomentError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List list) {
                        // Index 0 is the moment list and index 1 the advertising, following the
                        // order of the zip sources; the list cast is unchecked.
                        List<MomentBean> momentBeans = (List<MomentBean>) list.get(0);
                        AdvertisingVO advertisingVO = (AdvertisingVO) list.get(1);
                        // Always shown as a refresh, as only the refresh path reaches here.
                        getView().showMoments(momentBeans, true);
                        getView().showAdvertising(advertisingVO);
                    }
                });

    }


    @Override
    public void praiseMoment(final TextView textView, String id) {
        // The given textView is passed back with every outcome, so the result lands on that one
        // widget.
        model.praiseCmt(id).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PraiseBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().resetTextView(textView);
                    }

                    @Override

                    public void onError(ApiException exception) {
                        getView().showTextOnView(textView, exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(PraiseBean response) {
                        getView().showPraiseOnView(textView, response);
                    }
                });

    }

    @Override
    public void blockUser(String userId, final int position) {
        // The block response is not read; success passes the captured position to onMomentCount.
        model.block(userId).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onError(ApiException exception) {
                getView().onMomentFailure(exception.getErrorMessage());
            }

            @Override
            public void onSuccess(Object response) {
                getView().onMomentCount(position);
            }
        });
    }
}
