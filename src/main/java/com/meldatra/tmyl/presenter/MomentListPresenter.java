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

import io.c.j_2;

import java.util.List;

/**
 * Presenter for the paged moment list. Apart from the refresh path, every request is bound to the
 * fragment lifecycle.
 */
public class MomentListPresenter extends BaseMvpPresenter<MomentContract2.View2, MomentFilterRepository> implements MomentContract2.Presenter {

    @Override
    protected BaseModel createModel() {
        return new MomentFilterRepository();
    }

    @Override
    public void loadMomentList(final MomentRequest request, final boolean refresh) {
        // The caller's request carries the page number from one call to the next. A refresh resets
        // it to 0; any other call adds one, so after page 2 the next load asks for page 3. The
        // number changes before the request is sent, so it stays advanced even when that load
        // fails.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        // Only a refresh fetches advertising together with the first page. Later pages carry
        // moments only.
        if (refresh) {
            loadMomentsWithAdvertising(request);
            return;
        }
        model.momentFilter(request)
                .a(RxTransformers.bindToFragment((com.m.a.a_2) getView()))
                .c(new ApiCallback<List<MomentBean>>() {
                    @Override
                    public void onStart(io.c.b.b_2 disposable) {
                        getView().onMomentEmpty();
                    }

                    @Override

                    public void onError(ApiException exception) {
                        getView().onMomentError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List<MomentBean> list) {
                        // On this path refresh is always false.
                        getView().showMoments(list,refresh);
                    }
                });
    }

    /**
     * Fetches the first moment page together with the DYNAMIC_LIST advertising. Both results come
     * back as one list through ZipListFunction and ResultFunction. This chain ends at DESTROY
     * instead of going through bindToFragment.
     */
    private void loadMomentsWithAdvertising(MomentRequest request) {
        j_2.a(
                model.momentFilter(request),
                model.getAdvertising(new AdvertisingRequest(AdvertisingSpace.DYNAMIC_LIST)),
                new ZipListFunction())
                .a(RxTransformers.applySchedulers())
                .c(new ResultFunction())
                .a(((com.m.a.a_2) getView()).aC(com.m.a.a.b_2.DESTROY))
                .c(new ApiCallback<List>() {
                    @Override
                    public void onStart(io.c.b.b_2 disposable) {
                        getView().onMomentEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onMomentError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(List list) {
                        // Index 0 holds the moments and index 1 the advertising, in the order the
                        // two sources are passed above. Swapping the sources breaks both casts.
                        List<MomentBean> momentBeans = (List<MomentBean>) list.get(0);
                        AdvertisingVO advertisingVO = (AdvertisingVO) list.get(1);
                        // This path only runs on refresh, so the view is always told to replace
                        // the list.
                        getView().showMoments(momentBeans, true);
                        getView().showAdvertising(advertisingVO);
                    }
                });

    }


    @Override
    public void praiseMoment(final TextView textView, String id) {
        // The tapped TextView is captured by every callback, so each result lands on that same
        // view.
        model.praiseCmt(id).a(RxTransformers.bindToFragment((com.m.a.a_2) getView()))
                .c(new ApiCallback<PraiseBean>() {
                    @Override
                    public void onStart(io.c.b.b_2 disposable) {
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
        // position is only handed back to the view on success. A failure shows the message and
        // leaves the row untouched.
        model.block(userId).a(RxTransformers.bindToFragment((com.m.a.a_2) getView())).c(new ApiCallback<Object>() {
            @Override
            public void onStart(io.c.b.b_2 disposable) {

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
