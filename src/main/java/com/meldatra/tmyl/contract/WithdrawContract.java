/*
 * Declares the view, presenter and model roles for a withdrawal screen. Only the view declares
 * methods: index data, an advertising item, loading state, success and messages. The model has no
 * network calls.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;

public interface WithdrawContract {

    interface WithdrawView extends BaseView {

        void showWithdrawIndex(WithdrawIndexResponse response);

        void showAdvertising(AdvertisingVO vo);

        void showLoading();

        void hideLoading();

        void onWithdrawSuccess();

        void showError(String message);

        void showWarning(String message);
    }

    interface WithdrawPresenter extends BasePresenter {
    }

    interface WithdrawModel extends BaseModel {
    }
}
