/*
 * Pairs a recruitment video screen with the parameterless getVideos request, whose
 * RecruitVideoResponse payload is the type showRecruitVideo accepts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface RecruitVideoContract {

    /**
     * Errors arrive as a message String.
     */
    interface View2 extends BaseView {
        /**
         * 显示招募视频
         * 
         * @param response 招募视频响应
         */
        void showRecruitVideo(RecruitVideoResponse response);
        /**
         * 显示招募视频加载中
         */
        void showRecruitVideoLoading();
        /**
         * 显示招募视频错误信息
         * 
         * @param message 错误信息
         */
        void showRecruitVideoError(String message);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<RecruitVideoResponse>> getVideos();
    }

    /**
     * Model declares nothing; unlike RecruitSpeedContract, no load method is declared here.
     */
    interface Model extends BasePresenter {
    }
}
