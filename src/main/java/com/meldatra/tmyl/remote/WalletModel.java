package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;

import io.c.j_2;

/**
 * Wallet model for WalletContract; WalletModel2 makes the same getWallet call.
 */
public class WalletModel extends BaseRemote implements WalletContract.WalletModel{


    /**
     * 获取钱包数据
     */
    @Override
    public j_2<ApiResult<WalletResponse>> getWallet() {
        return api.getWallet();
    }
}
