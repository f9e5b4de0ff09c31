/*
 * Recharge screen contract built on this package's CommonPresenter, CommonModel and CommonView
 * instead of the library base types. Presenter loads the coin list for a PayEntry, Model fetches
 * it with a ListCoinsRequest, and View2 shows the ListCoinsResponse or an error.
 */
package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import io.reactivex.Observable;

/**
 * 充值中心
 */
public interface ListCoinsContract {

    interface Presenter extends CommonPresenter {


        void loadCoinsList(PayEntry entry);
    }


    interface Model extends CommonModel {
        Observable<ApiResult<ListCoinsResponse>> getCoinsList(ListCoinsRequest request);
    }

    interface View2 extends CommonView {

        void showCoins(ListCoinsResponse data);

        void hideLoading();

        void showError(String errMsg);
    }
}
