package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.ListCoinsResponse;

/**
 * 充值中心
 */
public interface ListCoinsContract {

    /**
     * Built on CommonPresenter, CommonModel and CommonView, not the com.comm.lib.mvp bases.
     */
    interface Presenter extends CommonPresenter {

    }


    interface Model extends CommonModel {
    }

    interface View2 extends CommonView {

        void showCoins(ListCoinsResponse data);

        void hideLoading();

        void showError(String errMsg);
    }
}
