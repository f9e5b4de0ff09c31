/*
 * Model fetches advertising and a room list in separate calls, returning AdvertisingVO and
 * RoomListResponse. View2 shows ads on their own, but it takes rooms as RoomListIncludeAdResponse,
 * a different type from the one the Model returns, so the room list is converted before it reaches
 * the view.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomListIncludeAdResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import io.reactivex.Observable;

//房间和广告
public interface RoomAdContract {

    interface Model extends BaseModel {
        Observable<ApiResult<AdvertisingVO>> getAdvertising(AdvertisingRequest request);

        Observable<ApiResult<RoomListResponse>> getRoomList(RoomListRequest request);
    }

    interface View2 extends BaseView {

        void showAdvertising(AdvertisingVO data);

        void showRoomListWithAd(RoomListIncludeAdResponse data,boolean isLoadMore);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter{

    }
}
