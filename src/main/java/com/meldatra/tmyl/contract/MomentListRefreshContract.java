package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;

/**
 * 动态列表
 */
public interface MomentListRefreshContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showMomentsRefreshEmpty();

        void hideMomentsLoading();

        /**
         * The list and refresh flag come together, and the count has a separate callback.
         */
        void showMomentListPage(List<MomentBean> list, boolean refresh);

        void onMomentRefreshFailure(String msg);

        void onMomentRefreshError(String errMsg);

        /**
         * Warning, error and failure are three separate callbacks that each take a String.
         */
        void onMomentRefreshWarning(String errMsg);

        void onMomentRefreshCount(int count);
    }

    interface Presenter extends BasePresenter {
    }
}
