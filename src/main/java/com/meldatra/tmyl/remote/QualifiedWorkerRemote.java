/*
 * Uses one QualifiedWorkerRequest type for two SAPI calls. One returns a list of
 * QualifiedWorkerVO, and the bind call returns an untyped Object body. Both pass the request
 * through unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.QualifiedWorkerRequest;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.contract.QualifiedWorkerContract;

import io.reactivex.Observable;

import java.util.List;

public class QualifiedWorkerRemote extends BaseRemote implements QualifiedWorkerContract.QualifiedWorkerModel{

    @Override
    public Observable<ApiResult<List<QualifiedWorkerVO>>> getQualifiedWorker(QualifiedWorkerRequest request) {
        return api.getQualifiedWorker(request);
    }

    @Override
    public Observable<ApiResult<Object>> getBindQualifiedWorker(QualifiedWorkerRequest request) {
        return api.getBindQualifiedWorker(request);
    }

}
