package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;

public interface ClanMemberContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        /**
         * position is the list index of the member; isAdded gives the new state.
         */
        void updateMemberStatus(int position, boolean isAdded);

        /**
         * isLoadMore separates a further page from a first load.
         */
        void showClanMembers(ClanMemberResponse data, boolean isLoadMore);

        void hideLoading();

        void showEmpty();

        void showError(String errMsg);

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter {

    }
}
