/*
 * Contract for a paged moment list with deletion. Model fetches a page of MomentBean for a
 * PagerRequest and deletes a moment by id. View2 shows the list, an empty state, a count and two
 * kinds of error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

/**
 * 动态列表
 */
public interface MomentListContract {
    interface Model extends BaseModel {
        Observable<ApiResult<List<MomentBean>>> getMoments(PagerRequest request);

        /**
         * Identifies the moment by an id string and returns an untyped result.
         */
        Observable<ApiResult<Object>> deleteMoment(String id);
    }

    interface View2 extends BaseView {
        void showMomentsEmpty();

        /**
         * The refresh flag comes with each page, so the view can treat a refreshed load
         * differently from other loads.
         */
        void showMomentList(List<MomentBean> list, boolean refresh);

        void onMomentListError(String errMsg);

        void onMomentListFailure(String msg);

        void onMomentListCount(int count);
    }

    /**
     * Adds no methods to BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }
}
