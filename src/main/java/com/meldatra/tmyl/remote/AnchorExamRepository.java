/*
 * Supplies the exam model with a list of ExamVO results by forwarding to the inherited api, with
 * no logic of its own.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.ExamVO;
import com.meldatra.tmyl.contract.ExamContract;

import io.reactivex.Observable;

import java.util.List;

public class AnchorExamRepository extends BaseRemote implements ExamContract.Model {

    @Override
    public Observable<ApiResult<List<ExamVO>>> anchorExam() {
        return api.anchorExam();
    }

}
