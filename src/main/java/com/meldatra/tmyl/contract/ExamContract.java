/*
 * Contract for the exam list. Model.anchorExam emits a list of ExamVO wrapped in ApiResult, and
 * View2 shows a loading state, the list or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.ExamVO;

import java.util.List;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 考试
 */
public interface ExamContract {
    interface Model extends BaseModel {
        Observable<ApiResult<List<ExamVO>>> anchorExam();
    }

    interface View2 extends BaseView {
        void showExamLoading();

        void showExams(List<ExamVO> list);

        void onExamError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
