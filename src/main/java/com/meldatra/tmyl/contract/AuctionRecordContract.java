/*
 * Declares the view, presenter and model roles for a paged list of auction records fetched through
 * an RxJava Observable.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.vo.AuctionRecordVO;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AuctionRecordRequest;
import io.reactivex.Observable;

public interface AuctionRecordContract {

    interface AuctionRecordView extends BaseView {

        void showEmpty();
        /**
         * Receives one PageResponse of AuctionRecordVO items together with a hasMore flag, which
         * is passed separately from the page object.
         */
        void showAuctionPage(PageResponse<AuctionRecordVO> response, boolean hasMore);
        void showError(String message);
    }

    interface AuctionRecordPresenter extends BasePresenter {
    }

    interface AuctionRecordModel extends BaseModel {
        Observable<ApiResult<PageResponse<AuctionRecordVO>>> auctionRecord(AuctionRecordRequest request);
    }
}
