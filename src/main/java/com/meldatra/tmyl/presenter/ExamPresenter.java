/*
 * Fetches the anchor exam list from AnchorExamRepository and reports it to the view in two steps:
 * loading on subscribe, then either the list or the error message. No state is held between calls.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.vo.ExamVO;
import com.meldatra.tmyl.contract.ExamContract;
import com.meldatra.tmyl.remote.AnchorExamRepository;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Loads the anchor exam list for the matcher exam screen.
 */
public class ExamPresenter extends BasePresenter<ExamContract.View2, AnchorExamRepository> implements ExamContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new AnchorExamRepository();
    }

    public void getExamList() {
        // getView() is cast to LifecycleProvider for bindLifecycle. The compiler does not check
        // this cast, so a view that does not implement LifecycleProvider fails with a
        // ClassCastException at run time.
        model.anchorExam()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<List<ExamVO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showExamLoading();
                    }

                    @Override
                    public void onSuccess(List<ExamVO> list) {
                        // No hide call follows the loading state here; showExams and onExamError
                        // are the only calls made after showExamLoading.
                        getView().showExams(list);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onExamError(ex.getErrorMessage());
                    }
                });
    }
}
