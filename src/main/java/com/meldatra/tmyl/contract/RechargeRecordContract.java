/*
 * Declares an empty presenter and a view that shows RechargeRecordResponse pages with a refresh
 * flag, plus loading and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;

/**
 * Roles of RechargeRecord.
 */
public interface RechargeRecordContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void showRechargeError(String message);

        void showRechargeLoading();

        void showRecharges(RechargeRecordResponse rechargeRecordResponse, boolean refresh);
    }
}
