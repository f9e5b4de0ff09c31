/*
 * Contract for the follow list. Model.getMyFollow takes a PagerRequest and emits a
 * MyFollowResponse. View2 shows that response with a refresh flag, an empty or loading state, a
 * count, or two kinds of error message. Presenter adds no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

/**
 * 我的关注
 */
public interface MyFollowContract {
    interface Model extends BaseModel {
        Observable<ApiResult<MyFollowResponse>> getMyFollow(PagerRequest request);
    }

    interface View2 extends BaseView {
        void showMyFollows(MyFollowResponse response, boolean isRefresh);

        void showFollowsEmpty();

        void showFollowsLoading();

        void onFollowError(String errMsg);

        void onFollowFailure(String msg);

        void onFollowCount(int count);
    }

    interface Presenter extends BasePresenter {
    }
}
