/*
 * Talks to QualifiedWorkerRemote for two jobs: listing qualified workers filtered by an online
 * flag, and binding the user to one worker by id. Both jobs build a QualifiedWorkerRequest and
 * fill only the field their call needs. The list call clears the view on subscribe, then shows
 * either the workers or the empty state. A successful bind calls showEmptyState(false). Here
 * getView() is passed to bindLifecycle without a cast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.QualifiedWorkerRequest;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.contract.QualifiedWorkerContract;
import com.meldatra.tmyl.remote.QualifiedWorkerRemote;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Loads the qualified workers (all, or the online ones) and binds the user to one.
 */
public class QualifiedWorkerPresenterImpl extends BasePresenter<QualifiedWorkerContract.QualifiedWorkerView, QualifiedWorkerRemote>
        implements QualifiedWorkerContract.QualifiedWorkerPresenter {

    @Override
    protected BaseModel createModel() {
        return new QualifiedWorkerRemote();
    }

    /**
     * The online flag picks which set is asked for and is handed back to showWorkers together with
     * the data.
     */
    public void loadWorkers(final boolean online) {
        // The worker id is null for a list request, so only the online flag is set.
        model.getQualifiedWorker(new QualifiedWorkerRequest(online, null))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<List<QualifiedWorkerVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // showEmpty runs as soon as the request is subscribed, before any data
                        // comes back.
                        getView().showEmpty();
                    }

                    @Override
                    public void onSuccess(List<QualifiedWorkerVO> data) {
                        // A null list and an empty list are treated alike, so showWorkers is never
                        // called with no rows.
                        if (data == null || data.isEmpty()) {
                            getView().showEmptyState(true);
                        } else {
                            getView().showWorkers(online, data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }

    /** Once bound, no more binding is offered. */
    public void bindWorker(String workerId) {
        // For a bind the online flag is fixed at false and the id is the chosen worker. There is
        // no onSubscribe override, so no loading step runs.
        model.getBindQualifiedWorker(new QualifiedWorkerRequest(false, workerId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The response body is ignored. This is the same view call that the list
                        // uses with true when there is no data.
                        getView().showEmptyState(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
