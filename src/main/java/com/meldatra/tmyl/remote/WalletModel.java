/*
 * Fetches wallet data for WalletContract's model with one argument-free call to the inherited api.
 * WalletModel2 does the same under WalletContract2.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;

import io.reactivex.Observable;

public class WalletModel extends BaseRemote implements WalletContract.WalletModel{


    /**
     * 获取钱包数据
     */
    @Override
    public Observable<ApiResult<WalletResponse>> getWallet() {
        return api.getWallet();
    }
}
