/*
 * Pairs a coin record list with its query: coinRecord takes a RecordRequest and yields a
 * CoinRecordResponse, the type that showCoinRecords accepts together with an isShowLoading flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RecordRequest;
import io.reactivex.Observable;

public interface CoinRecordContract {

    interface View2 extends BaseView {
        /**
         * 显示金币记录
         * 
         * @param response 金币记录响应
         * @param isShowLoading 是否显示加载中
         */
        void showCoinRecords(CoinRecordResponse response, boolean isShowLoading);
        /**
         * 显示金币记录加载中
         */
        void showCoinRecordLoading();
        /**
         * 显示金币记录错误信息
         * 
         * @param message 错误信息
         */
        void showCoinRecordError(String message);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<CoinRecordResponse>> coinRecord(RecordRequest request);
    }

    /**
     * Model declares no members of its own, so its whole surface is BasePresenter's; the coin
     * record request sits on the Presenter interface instead.
     */
    interface Model extends BasePresenter {
    }

}
