/*
 * Joins a Model that fetches a RoomGiftRankResponse for a RoomGiftRankRequest with a presenter
 * keyed by RankType and a view with start, success and failure callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.emums.RankType;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomGiftRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import io.reactivex.Observable;

/**
 * Roles of RoomGiftRank.
 */
public interface RoomGiftRankContract {

    interface Model extends BaseModel {
        Observable<ApiResult<RoomGiftRankResponse>> roomGiftRank(RoomGiftRankRequest request);
    }

    interface Presenter extends BasePresenter {
        /**
         * The presenter takes only a RankType, so building the RoomGiftRankRequest falls to its
         * implementer.
         */
        void loadRoomGiftRank(RankType rankType);
    }

    interface View extends BaseView {
        void onLoadFailed(String message);

        void onLoadRankSuccess(RoomGiftRankResponse roomGiftRankResponse);

        void onLoadStart();
    }
}
