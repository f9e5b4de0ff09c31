/*
 * Model role with one argument-free call, getWallet, which emits a WalletResponse wrapped in
 * ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.WalletResponse;
import io.reactivex.Observable;

/**
 * Roles of WalletContract2.
 */
public interface WalletContract2 {

    interface Model extends BaseModel {
        Observable<ApiResult<WalletResponse>> getWallet();
    }
}
