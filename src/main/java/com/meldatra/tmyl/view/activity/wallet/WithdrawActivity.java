/*
 * Lets the user withdraw cash. initData starts two independent loads: the presenter's withdraw
 * index for the amount available, and a direct BindInfoRemote call for the bound account. The
 * commit button hands the typed amount to the presenter. Errors from either load or from the apply
 * go to the status text and warnings pop up as toasts. A successful apply reloads the index so the
 * shown amount follows the withdrawal.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import android.text.TextUtils;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.GetBindInfoRequest;
import com.meldatra.tmyl.bean.response.GetBindInfoResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.presenter.WithdrawPresenter;
import com.meldatra.tmyl.remote.BindInfoRemote;

/**
 * Withdrawing cash: shows what can be withdrawn (userWallet/v1/withdrawIndex) and applies for the
 * amount typed (userWallet/v1/withdrawApply), through WithdrawPresenter; the account it goes to is
 * the bound withdraw account (userWallet/v1/getBindInfo, BindInfoRemote).
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.WithdrawView {
    private TextView screenStatus;
    /**
     * Shows the money from the withdraw index and is refreshed after each successful withdrawal.
     */
    private TextView money;

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_form;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_withdraw);
        screenStatus = findViewById(R.id.screen_status);
        money = findViewById(R.id.form_value);
        EditText amount = findViewById(R.id.form_input);
        // The typed text goes to the presenter as a string, read at the moment of the click rather
        // than when the screen was built.
        findViewById(R.id.form_commit).setOnClickListener(v -> presenter.withdraw(amount.getText().toString()));
    }

    @Override
    public void initData() {
        presenter.loadWithdrawIndex();
        TextView account = findViewById(R.id.withdraw_account);
        // The bound account is fetched through BindInfoRemote rather than the presenter, so its
        // result and its errors arrive in the callback below, not in the view methods.
        new BindInfoRemote().getBindInfo(new GetBindInfoRequest()).compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<GetBindInfoResponse>() {
                    @Override
                    public void onSuccess(GetBindInfoResponse info) {
                        // TextUtils.isEmpty covers both null and an empty string, so an account
                        // missing either way shows withdraw_account_none. Otherwise the account
                        // and the real name fill withdraw_account.
                        account.setText(TextUtils.isEmpty(info.getAccount()) ? getString(R.string.withdraw_account_none)
                                : getString(R.string.withdraw_account, info.getAccount(), info.getRealName()));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed account lookup leaves the account text as it was laid out and
                        // only sets the status.
                        screenStatus.setText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void showWithdrawIndex(WithdrawIndexResponse response) {
        money.setText(response.getMoney());
    }

    @Override
    public void showAdvertising(AdvertisingVO vo) {
    }

    @Override
    public void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onWithdrawSuccess() {
        DialogHolder.getToaster().showToast(this, R.string.withdraw_success);
        // Reloading the index after success makes money show the amount the server reports after
        // the withdrawal.
        presenter.loadWithdrawIndex();
    }

    @Override
    public void showError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showWarning(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }
}
