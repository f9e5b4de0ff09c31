/*
 * Declares the view, presenter and model roles for a screen that loads an activity list, with the
 * model returning an RxJava Observable of the wrapped response.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ActivityListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ActivityListRequest;
import io.reactivex.Observable;

public interface ActivityListContract {

    interface ActivityListView extends BaseView {

        void showActivities(ActivityListResponse response);

        void showEmpty();

        void showError(String message);
    }

    interface ActivityListPresenter extends BasePresenter {
    }

    interface ActivityListModel extends BaseModel {
        /**
         * Emits an ApiResult wrapping the same ActivityListResponse type that showActivities
         * receives.
         */
        Observable<ApiResult<ActivityListResponse>> getRankList(ActivityListRequest activityListRequest);
    }
}
