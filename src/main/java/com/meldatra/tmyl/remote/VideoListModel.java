package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.contract.VideoUserListContract;

import io.c.j_2;

public class VideoListModel extends BaseRemote implements VideoUserListContract.Presenter {

    @Override
    public j_2<ApiResult<PageResponse<VideoUserVO>>> getVideoList(PagerRequest request) {
        // Paged video user list; the PagerRequest is passed through as given.
        return api.getVideoList(request);
    }

    @Override
    public j_2<ApiResult<Object>> sendAccost(AccostRequest request) {
        // sendAccost goes to the getAccostFemale endpoint, shared with the home and profile
        // models.
        return api.getAccostFemale(request);
    }
}
