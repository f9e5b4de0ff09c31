/*
 * Model loads SVIP info, claims coins and requests a payment signature from a GetCallInfoRequest.
 * Presenter mirrors these three, with signAliPay taking a payment link URL. View2 keeps the
 * signing callbacks (showSVipSign, onSignSuccess, onSignFailed, showSignError) apart from the
 * general info, loading, error and toast callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SVipResponse;
import com.meldatra.tmyl.bean.response.SVipSignResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import io.reactivex.Observable;

public interface SVipContract {

    interface Model extends BaseModel {


        Observable<ApiResult<SVipResponse>> getSVIPV2Info();

        Observable<ApiResult<Object>> receiveCoin();

        Observable<ApiResult<SVipSignResponse>> aliPaySign(GetCallInfoRequest request);
    }

    interface View2 extends BaseView {

        void showSVip(SVipResponse data);

        void showSVipSign(SVipSignResponse data);

        void onSignSuccess();

        void onSignFailed();

        void showLoading();

        void hideLoading();

        void showError(String errMsg);

        void showSignError(String message);

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter {


        void loadSVipInfo();

        void claimCoin();

        void signAliPay(String payLinkUrl);
    }
}
