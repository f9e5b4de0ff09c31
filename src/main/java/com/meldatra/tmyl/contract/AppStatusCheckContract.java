package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.CheckShowInviteCodeResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.vo.PopupNoticeVO;

/**
 * APP状态检查
 */
public interface AppStatusCheckContract {
    interface Model extends BaseModel {
    }

    /**
     * Each check reports through its own callback, so the view gets each result on its own.
     */
    interface View2 extends BaseView {
        void showBeautyAppStatus(CheckBeautyAppResponse response);

        void showInviteCodeStatus(CheckShowInviteCodeResponse response);

        void showFateDayStatus(FateDayResponse response);

        void showNonageModeStatus(NonageModeStateResponse response);

        void showRoomCheckStatus(RoomCheckResponse response);

        void showUserLimitStatus(UserLimitResponse response);

        void showPopupNotice(PopupNoticeVO popupNoticeVO);

        /**
         * Takes no argument. It only signals that checking has finished and carries no result.
         */
        void onStatusCheckDone();
    }

    interface Presenter extends BasePresenter {
    }
}
