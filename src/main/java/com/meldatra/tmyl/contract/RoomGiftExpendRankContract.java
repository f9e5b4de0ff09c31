package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.emums.RankType;

/**
 * Roles of RoomGiftExpendRank.
 */
public interface RoomGiftExpendRankContract {

    interface Presenter extends BasePresenter {
        void loadRoomGiftRank(RankType rankType);
    }

    interface View extends BaseView {
    }
}
