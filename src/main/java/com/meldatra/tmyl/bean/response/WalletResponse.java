package com.meldatra.tmyl.bean.response;

/**
 * Response of userWallet/v1/index: the user's coins, cash and withdrawable text, as the user's
 * wallet carries them.
 */
public class WalletResponse extends UserInfoBean.Wallet {
}
