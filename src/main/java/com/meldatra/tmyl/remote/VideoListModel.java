/*
 * Loads pages of video users and sends accosts, with each call forwarding its request to the
 * inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.contract.VideoUserListContract;

import io.reactivex.Observable;

public class VideoListModel extends BaseRemote implements VideoUserListContract.Presenter {

    @Override
    public Observable<ApiResult<PageResponse<VideoUserVO>>> getVideoList(PagerRequest request) {
        return api.getVideoList(request);
    }

    /**
     * sendAccost maps onto api.getAccostFemale, the same endpoint the home feed, TV wall and
     * person-page models call. A change to that api method affects all of them.
     */
    @Override
    public Observable<ApiResult<Object>> sendAccost(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
