/*
 * Model likes a voice signature, which returns an Integer, and fetches a greeting from a
 * GreetRequest. View2 covers user detail, greeting, follow and like results.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;

import io.reactivex.Observable;

import retrofit2.http.Body;
import com.meldatra.tmyl.bean.request.GreetRequest;

/**
 * 人物主页
 */
public interface V4PersonHomeContract {
    interface Model extends BaseModel {
        Observable<ApiResult<Integer>> voiceSignatureLike(@Body VoiceSignatureLikeRequest request);

        Observable<ApiResult<GreetVO>> getGreet(GreetRequest request);
    }

    interface View2 extends BaseView {
        void showUserDetail(UserDetailResponse data);

        void showGreet(GreetVO data);

        void onFollowSuccess();

        void onUnfollowSuccess();

        void onLikeSuccess();

        void hideLoading();

        /**
         * The View parameter here, and in showVoiceSignature and followStart, names the widget to
         * update. enable is a boxed Boolean, so it can be null.
         */
        void setLikeState(View viewLike, Boolean enable);

        void showVoiceSignature(View viewVoice, String signature);

        void setFollowState(boolean isFollow);

        void followStart(View viewFollow);

        /**
         * Follow, like and greet failures each have their own callback, separate from
         * showUnknownError.
         */
        void showFollowError(String message);
        void showLikeError(String message);
        void showGreetError(String message);
        void showUnknownError(String message);
    }

    interface Presenter extends BasePresenter {

    }
}
