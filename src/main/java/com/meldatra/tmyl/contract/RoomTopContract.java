/*
 * Drives a room top area and an advertisement from two Presenter requests. getAdvertising takes an
 * AdvertisingRequest and yields an AdvertisingVO. getRoomTop takes nothing and yields a
 * RoomTopResponse. Each result has its own success callback on View2.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import io.reactivex.Observable;

public interface RoomTopContract {

    interface View2 extends BaseView {
        /**
         * 显示广告
         * 
         * @param response 广告响应
         */
        void onAdvertisingSuccess(AdvertisingVO response);
        /**
         * 显示房间顶部
         * 
         * @param response 房间顶部响应
         */
        void onRoomTopSuccess(RoomTopResponse response);
        /**
         * 显示房间顶部加载中
         */
        void showRoomTopLoading();
        /**
         * 隐藏房间顶部加载中
         */
        void hideRoomTopLoading();
        /**
         * 显示房间顶部错误信息
         * 
         * @param message 错误信息
         */
        void onRoomTopFailed(String message);

        /**
         * An advertising failure carries no message, unlike onRoomTopFailed, so the view cannot
         * show why the advertisement failed.
         */
        void onAdvertisingFailed();

        void onRoomTopStart();
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<AdvertisingVO>> getAdvertising(AdvertisingRequest request);

        Observable<ApiResult<RoomTopResponse>> getRoomTop();
    }

    interface Model extends BasePresenter {


        /**
         * Takes no arguments and returns void.
         */
        void loadRoomTop();
    }

}
