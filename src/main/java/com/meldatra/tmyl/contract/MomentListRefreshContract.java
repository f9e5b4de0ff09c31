/*
 * Contract for a refreshable list of another user's moments. Model fetches those moments for an
 * OthersMomentRequest, deletes a moment by id and blocks by id. View2 shows pages, an empty state,
 * a count, the end of loading and failure, error or warning messages.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import io.reactivex.Observable;

/**
 * 动态列表
 */
public interface MomentListRefreshContract {
    interface Model extends BaseModel {
        Observable<ApiResult<Object>> deleteMoment(String id);

        /**
         * Emits a plain list of MomentBean, the type that showMomentListPage receives.
         */
        Observable<ApiResult<List<MomentBean>>> getOthersMoments(OthersMomentRequest request);

        /**
         * Takes only an id string and returns an untyped result.
         */
        Observable<ApiResult<Object>> block(String id);
    }

    interface View2 extends BaseView {
        void showMomentsRefreshEmpty();

        void hideMomentsLoading();

        /**
         * The refresh flag comes with each page, so a refreshed load can be treated differently
         * from other loads.
         */
        void showMomentListPage(List<MomentBean> list, boolean refresh);

        void onMomentRefreshFailure(String msg);

        void onMomentRefreshError(String errMsg);

        void onMomentRefreshWarning(String errMsg);

        void onMomentRefreshCount(int count);
    }

    interface Presenter extends BasePresenter {
    }
}
