/*
 * Forwards an auction record query to SAPI and returns the paged AuctionRecordVO result as is,
 * holding no state of its own.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AuctionRecordRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.vo.AuctionRecordVO;
import com.meldatra.tmyl.contract.AuctionRecordContract;

import io.reactivex.Observable;

public class AuctionRecordRemote extends BaseRemote implements AuctionRecordContract.AuctionRecordModel {
    @Override
    public Observable<ApiResult<PageResponse<AuctionRecordVO>>> auctionRecord(AuctionRecordRequest request) {
        return api.auctionRecord(request);
    }
}
