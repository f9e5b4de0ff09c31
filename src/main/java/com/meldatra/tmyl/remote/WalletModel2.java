package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract2;

import io.c.j_2;

/**
 * Wallet model for WalletContract2; makes the same api.getWallet call as WalletModel.
 */
public class WalletModel2 extends BaseRemote implements WalletContract2.Model {
    @Override
    public j_2<ApiResult<WalletResponse>> getWallet() {
        return api.getWallet();
    }
}
