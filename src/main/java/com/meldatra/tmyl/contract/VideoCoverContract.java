/*
 * Declares the view, presenter and model roles for video covers. The model queries existing covers
 * and submits a user update, each as an RxJava Observable. The view shows the results, cover
 * selection, progress and messages.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import io.reactivex.Observable;

public interface VideoCoverContract {

    interface VideoCoverView extends BaseView {

        void showVideoCovers(FindVideoCoversResponse response);

        void showUpdateResult(UpdateVideoCoverResponse response);

        void showLoading();

        void onCoverSelected();

        void onCoverCleared();

        void showProgress(float percent);

        void showError(String message);

        void showWarning(String message);

        void showMessage(String message);

        void showTip(String message);
    }

    interface VideoCoverPresenter extends BasePresenter {
    }

    interface VideoCoverModel extends BaseModel {
        /**
         * updateVideoCoverByUser and queryVideoCover each take their own request type. They yield
         * the response types that showUpdateResult and showVideoCovers accept.
         */
        Observable<ApiResult<UpdateVideoCoverResponse>> updateVideoCoverByUser(UpdateVideoCoverRequest request);

        Observable<ApiResult<FindVideoCoversResponse>> queryVideoCover(FindVideoCoverRequest request);
    }
}
