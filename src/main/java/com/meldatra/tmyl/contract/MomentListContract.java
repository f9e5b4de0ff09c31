package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;

/**
 * 动态列表
 */
public interface MomentListContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showMomentsEmpty();

        /**
         * The list and refresh flag arrive together, while the count comes through
         * onMomentListCount.
         */
        void showMomentList(List<MomentBean> list, boolean refresh);

        void onMomentListError(String errMsg);

        void onMomentListFailure(String msg);

        void onMomentListCount(int count);
    }

    interface Presenter extends BasePresenter {
    }
}
