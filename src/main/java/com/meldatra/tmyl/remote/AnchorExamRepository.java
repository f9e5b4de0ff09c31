package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.vo.ExamVO;
import com.meldatra.tmyl.contract.ExamContract;

import io.c.j_2;

import java.util.List;

/**
 * Returns api.anchorExam() as is. An empty exam list is not checked for here.
 */
public class AnchorExamRepository extends BaseRemote implements ExamContract.Model {

    @Override
    public j_2<BaseResponse<List<ExamVO>>> anchorExam() {
        return api.anchorExam();
    }

}
