/*
 * Presenter and view for a room total rank: loadRoomTotalRank takes the RankType, and the view
 * gets onLoadStart, then either the RoomGiftRankResponse or the failure message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;

/**
 * Roles of RoomTotalRoomRank.
 */
public interface RoomTotalRoomRankContract {

    interface Presenter extends BasePresenter {
        void loadRoomTotalRank(RankType rankType);
    }

    interface View extends BaseView {
        void onLoadFailed(String message);

        void onLoadRankSuccess(RoomGiftRankResponse roomGiftRankResponse);

        void onLoadStart();
    }
}
