/*
 * Declares the view, presenter and model roles for a wallet screen. The model fetches a
 * WalletResponse with no request argument, and the view shows it, an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface WalletContract {

    interface WalletView extends BaseView {

        void showWallet(WalletResponse response);

        void showEmpty();

        void showError(String message);
    }

    interface WalletPresenter extends BasePresenter {
    }

    interface WalletModel extends BaseModel {
        Observable<ApiResult<WalletResponse>> getWallet();
    }
}
