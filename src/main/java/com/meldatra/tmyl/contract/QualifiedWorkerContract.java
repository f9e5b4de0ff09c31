/*
 * Declares the view, presenter and model roles for listing qualified workers and binding one. Both
 * calls take a QualifiedWorkerRequest and return RxJava Observables.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;

import java.util.List;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.QualifiedWorkerRequest;
import io.reactivex.Observable;

public interface QualifiedWorkerContract {

    interface QualifiedWorkerView extends BaseView {

        void showEmpty();

        /**
         * Receives the worker list together with an isOnline flag.
         */
        void showWorkers(boolean isOnline, List<QualifiedWorkerVO> workers);

        void showEmptyState(boolean canBind);

        void showError(String message);
    }

    interface QualifiedWorkerPresenter extends BasePresenter {
    }

    interface QualifiedWorkerModel extends BaseModel {
        Observable<ApiResult<List<QualifiedWorkerVO>>> getQualifiedWorker(QualifiedWorkerRequest request);

        /**
         * Uses the same request type as the list query but yields an untyped Object payload.
         */
        Observable<ApiResult<Object>> getBindQualifiedWorker(QualifiedWorkerRequest request);
    }
}
