/*
 * Makes the same wallet fetch as WalletModel, calling the identical api method, but is exposed
 * through WalletContract2.Model.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract2;

import io.reactivex.Observable;

public class WalletModel2 extends BaseRemote implements WalletContract2.Model {
    @Override
    public Observable<ApiResult<WalletResponse>> getWallet() {
        return api.getWallet();
    }
}
