/*
 * Shows the wallet's coin count and cash amount and links to the record and withdraw screens.
 * initView wires the four buttons and initData asks the presenter for the wallet once. The
 * presenter's callbacks then either fill in the amounts or set the status text.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.presenter.WalletPresenter;

/**
 * The wallet (userWallet/v1/index), loaded through WalletPresenter: coins and cash, with the
 * ways to the coin, recharge and income records and to withdrawing.
 */
public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.WalletView {
    /**
     * Holds the loading or error text; cleared when the wallet arrives.
     */
    private TextView screenStatus;

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_wallet);
        screenStatus = findViewById(R.id.screen_status);
        // Each button only opens its screen and passes no data, so each screen loads its own
        // records.
        findViewById(R.id.wallet_coin_record).setOnClickListener(v -> openActivity(CoinRecordActivity.class));
        findViewById(R.id.wallet_recharge_record).setOnClickListener(v -> openActivity(RechargeRecordActivity.class));
        findViewById(R.id.wallet_income_detail).setOnClickListener(v -> openActivity(IncomeDetailActivity.class));
        findViewById(R.id.wallet_withdraw).setOnClickListener(v -> openActivity(WithdrawActivity.class));
    }

    @Override
    public void initData() {
        presenter.loadWallet();
    }

    @Override
    public void showWallet(WalletResponse response) {
        // The amount views are looked up on every call rather than kept in fields. Coins go
        // through String.valueOf, while money is set as it comes.
        screenStatus.setText(null);
        ((TextView) findViewById(R.id.wallet_coins)).setText(String.valueOf(response.getCoins()));
        ((TextView) findViewById(R.id.wallet_money)).setText(response.getMoney());
    }

    @Override
    public void showEmpty() {
        // An empty response shows the loading text again and leaves any amounts already shown on
        // screen.
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showError(String message) {
        screenStatus.setText(message);
    }
}
