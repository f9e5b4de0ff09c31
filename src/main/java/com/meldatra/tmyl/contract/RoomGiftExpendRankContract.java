/*
 * Declares a presenter that loads a room gift ranking for a RankType and a view told of the start,
 * success and failure. These signatures match the presenter and view of RoomGiftRankContract.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;

/**
 * Roles of RoomGiftExpendRank.
 */
public interface RoomGiftExpendRankContract {

    interface Presenter extends BasePresenter {
        void loadRoomGiftRank(RankType rankType);
    }

    interface View extends BaseView {
        void onLoadFailed(String message);

        void onLoadRankSuccess(RoomGiftRankResponse roomGiftRankResponse);

        void onLoadStart();
    }
}
