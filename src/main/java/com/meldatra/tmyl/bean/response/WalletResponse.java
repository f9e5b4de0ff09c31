package com.meldatra.tmyl.bean.response;

/**
 * Response of userWallet/v1/index.
 */
public class WalletResponse {
}
