/*
 * Pairs a gift wall screen with getGiftWall, whose GiftWallResponse payload is the type
 * showGiftWall takes along with an isFlag boolean. Model declares loadGiftWall, which returns
 * nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GiftWallResponse;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface GiftWallContract {

    interface View2 extends BaseView {
        /**
         * 显示礼物墙
         * 
         * @param data 礼物墙响应
         */
        void showGiftWall(GiftWallResponse data, boolean isFlag);
        /**
         * 显示礼物墙加载中
         */
        void showGiftWallLoading();
        /**
         * 显示礼物墙错误信息
         * 
         * @param msg 错误信息
         */
        void showGiftWallError(String msg);

    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<GiftWallResponse>> getGiftWall(GiftWallRequest request);
    }

    interface Model extends BasePresenter {



        /**
         * Takes the same GiftWallRequest type as getGiftWall, plus a refresh flag. It returns
         * void, so it hands its caller no result.
         */
        void loadGiftWall(GiftWallRequest giftWallRequest, boolean refresh);
    }

}
