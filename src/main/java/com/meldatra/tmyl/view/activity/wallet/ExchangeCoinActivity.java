/*
 * Reuses the generic wallet form layout: form_value holds the exchangeable talent coins,
 * form_input the amount, and form_commit the exchange button. After a successful exchange the
 * screen reports the coins gained and loads the talent coins again, so the balance shown follows
 * each exchange.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.TalentCoinRewardContract;
import com.meldatra.tmyl.presenter.TalentRewardPresenter;

/**
 * Coin exchange screen, opened from the mine page: shows the talent coins that can be exchanged
 * (userCenter/v1/talentCoinReward) and exchanges the amount typed for coins
 * (userCenter/v1/exchangeTalentReward), through TalentRewardPresenter.
 */
public class ExchangeCoinActivity extends BaseActivity<TalentRewardPresenter> implements TalentCoinRewardContract.View2 {
    private TextView talentCoin;
    private TextView screenStatus;

    @Override
    protected TalentRewardPresenter createPresenter() {
        return new TalentRewardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_form;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_exchange_coin);
        talentCoin = findViewById(R.id.form_value);
        screenStatus = findViewById(R.id.screen_status);
        EditText amount = findViewById(R.id.form_input);
        amount.setHint(R.string.exchange_amount_hint);
        TextView commit = findViewById(R.id.form_commit);
        commit.setText(R.string.screen_exchange_coin);
        // The amount goes to the presenter as the raw typed text; this class makes no check on it.
        commit.setOnClickListener(v -> presenter.exchange(amount.getText().toString()));
    }

    @Override
    public void initData() {
        presenter.loadTalentCoinReward();
    }

    @Override
    public void showTalentCoinReward(TalentCoinRewardResponse data) {
        talentCoin.setText(data.getTalentCoin());
    }

    @Override
    public void showExchangeReward(ExchangeTalentRewardResponse data) {
        // Example: an answer with 50 coins shows exchange_coins_now formatted with 50. The talent
        // balance is then loaded again, so the shown balance reflects the exchange.
        screenStatus.setText(getString(R.string.exchange_coins_now, data.getCoins()));
        presenter.loadTalentCoinReward();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError(String errMsg) {
        // The exchange result and errors share the status line, so a later error replaces the
        // result text.
        screenStatus.setText(errMsg);
    }

    @Override
    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }
}
