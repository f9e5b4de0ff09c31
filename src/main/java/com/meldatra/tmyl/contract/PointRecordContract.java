/*
 * Pairs a point record list with getPointRecordList, which takes a PagerRequest and yields the
 * PointRecordResponse that showPointRecords accepts with an isShowLoading flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

public interface PointRecordContract {

    /**
     * No hide-loading callback is declared, so the result or error callback is the cue that
     * loading has ended.
     */
    interface View2 extends BaseView {
        /**
         * 显示积分记录
         * 
         * @param response 积分记录响应
         * @param isShowLoading 是否显示加载中
         */
        void showPointRecords(PointRecordResponse response, boolean isShowLoading);
        /**
         * 显示积分记录加载中
         */
        void showPointRecordLoading();
        /**
         * 显示积分记录错误信息
         * 
         * @param message 错误信息
         */
        void showPointRecordError(String message);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<PointRecordResponse>> getPointRecordList(PagerRequest request);
    }

    /**
     * Model declares nothing of its own; the request lives on Presenter.
     */
    interface Model extends BasePresenter {
    }

}
