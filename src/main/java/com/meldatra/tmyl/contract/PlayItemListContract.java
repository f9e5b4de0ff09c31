/*
 * Declares a view and an empty Model for a paged play-item list. showPlayItemPage takes a
 * PageResponse of PlayItemVO with an isShowLoading flag. No request method and no Presenter
 * interface are declared here.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PlayItemVO;

public interface PlayItemListContract {

    interface View2 extends BaseView {
        /**
         * 显示玩项列表页面
         *
         * @param response          响应
         * @param isShowLoading     是否显示加载中
         */
        void showPlayItemPage(PageResponse<PlayItemVO> response, boolean isShowLoading);
        /**
         * 显示加载中
         */
        void showPlayItemLoading();
        /**
         * 显示错误
         * @param s 错误信息
         */
        void showPlayItemError(String s);
    }

    interface Model extends BasePresenter {


    }
}
