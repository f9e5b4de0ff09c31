/*
 * Contract for a user detail screen. Model fetches the detail and blocks by user id string, and
 * fetches a greeting and sends an accost request through request objects. View2 shows the detail
 * and greeting, loading and empty states, per-view visibility, text and follow state, and four
 * levels of message.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import io.reactivex.Observable;

/**
 * 用户详情
 */
public interface UserDetailContract {
    interface Model extends BaseModel {
        Observable<ApiResult<UserDetailResponse>> getUserDetail(String userId);

        Observable<ApiResult<Object>> block(String userId);

        /**
         * Emits a GreetVO, which showGreet takes directly.
         */
        Observable<ApiResult<GreetVO>> getGreet(GreetRequest request);

        /**
         * Returns an untyped ApiResult<Object>.
         */
        Observable<ApiResult<Object>> getAccostFemale(AccostRequest request);
    }

    interface View2 extends BaseView {
        void showUserDetail(UserDetailResponse data);

        void showGreet(GreetVO data);

        void showDetailLoading();

        void hideDetailLoading();

        void showDetailEmpty();

        void hideDetailMoments();

        /**
         * The visibility flag is a boxed Boolean, so null can be passed, and unboxing a null
         * throws NullPointerException.
         */
        void setViewVisible(View view, Boolean isVisible);

        void setViewText(View view, String text);

        void setFollowState(boolean isFollow);

        /**
         * Takes the Android View involved in the follow action rather than a user id.
         */
        void followStart(View view);

        void onDetailFailure(String msg);

        void onDetailError(String errMsg);

        void onDetailWarning(String errMsg);

        void onDetailTip(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
