/*
 * Pairs a host recruitment screen with getRecruitIndex, a parameterless request yielding the
 * HostLiveRecruitResponse that showHostLiveRecruit accepts. View2 also has loading and error
 * callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface HostLiveRecruitContract {

    interface View2 extends BaseView {
        /**
         * 显示主播直播招募
         * 
         * @param response 主播直播招募响应
         */
        void showHostLiveRecruit(HostLiveRecruitResponse response);
        /**
         * 显示主播直播招募加载中
         */
        void showHostLiveRecruitLoading();
        /**
         * 显示主播直播招募错误信息
         * 
         * @param message 错误信息
         */
        void showHostLiveRecruitError(String message);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<HostLiveRecruitResponse>> getRecruitIndex();
    }

    interface Model extends BasePresenter {


        /**
         * Takes nothing and returns void, so it hands nothing back to its caller.
         */
        void loadRecruitIndex();
    }

}
