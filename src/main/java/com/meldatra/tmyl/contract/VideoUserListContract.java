package com.meldatra.tmyl.contract;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;

import io.reactivex.Observable;

/**
 * Contract for the video user list.
 */
public interface VideoUserListContract {

    /**
     * Loading is shown and hidden as a pair. showVideoUserPage carries a fav flag beside the page.
     * A removal reports only a position, which must match the current list.
     */
    interface View2 extends BaseView {
        /**
         * 显示视频用户加载中
         */
        void showVideoUserLoading();
        /**
         * 隐藏视频用户加载中
         */
        void hideVideoUserLoading();
        /**
         * 显示视频用户页面
         * 
         * @param response 视频用户页面响应
         */
        void showVideoUserPage(PageResponse<VideoUserVO> response, boolean fav);
        /**
         * 显示视频用户错误信息
         * 
         * @param s 错误信息
         */
        void showVideoUserError(String s);
        /**
         * 显示视频用户提示信息
         * 
         * @param s 提示信息
         */
        void showVideoUserToast(String s);
        /**
         * 删除视频用户
         * 
         * @param position 视频用户位置
         */
        void onVideoUserRemoved(int position);
    }

    /**
     * sendAccost and getVideoList return a Observable of ApiResult. getVideoList takes a PagerRequest and
     * yields a page of VideoUserVO.
     */
    interface Presenter extends BaseModel {
        /**
         * 发送搭讪
         * 
         * @param request 请求参数
         * @return 响应结果
         */
        Observable<ApiResult<Object>> sendAccost(AccostRequest request);
        /**
         * 获取视频列表
         * 
         * @param pagerRequest 分页请求
         * @return 视频列表
         */
        Observable<ApiResult<PageResponse<VideoUserVO>>> getVideoList(PagerRequest pagerRequest);
    }

    interface Model extends BasePresenter {
    }
}
