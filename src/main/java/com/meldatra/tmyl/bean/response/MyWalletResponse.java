package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myWallet.
 */
public class MyWalletResponse {
}
