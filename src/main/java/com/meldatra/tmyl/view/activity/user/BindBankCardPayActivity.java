/*
 * The form's single input holds the phone number, filled in from the session's mobile and open to
 * editing. Commit builds a JoinBCPayRequest from the intent's "payEntry" and "pId", the session
 * user's id and charge version, and the typed phone, then sends it through AgreementRemote. The
 * loading dialog covers the whole request: it is shown on subscribe and hidden on success or
 * error.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.JoinBCPayRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.remote.AgreementRemote;

import io.reactivex.disposables.Disposable;

/**
 * Bank-card binding screen that the pay dialog opens with the "payEntry" and "pId" extras: the
 * card's phone number goes with the order to pay/joinBC/agreementSms, and the bank's page that
 * answers opens in the browser, as the pay dialog does for a bound card.
 */
public class BindBankCardPayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_form;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_bind_bank_card_pay);
        EditText phone = findViewById(R.id.form_input);
        phone.setHint(R.string.bind_card_phone_hint);
        phone.setText(UserSession.getInstance().getUserInfo().getMobile());
        TextView commit = findViewById(R.id.form_commit);
        commit.setText(R.string.screen_bind_bank_card_pay);
        // The text is read at click time, so edits made after the prefill are sent; it is sent as
        // typed, without trimming.
        commit.setOnClickListener(v -> bind(phone.getText().toString()));
    }

    private void bind(String phone) {
        JoinBCPayRequest request = new JoinBCPayRequest();
        request.setPayEntry((PayEntry) getIntent().getSerializableExtra("payEntry"));
        request.setPid(getIntent().getStringExtra("pId"));
        request.setUid(UserSession.getInstance().getUserInfo().getId());
        request.setTargetTel(phone);
        request.setChargeVersion(UserSession.getInstance().getUserInfo().getChargeVersion());
        new AgreementRemote().agreementSms(request).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Runs when the request starts, before any result, so the waiting text covers the
                // whole call.
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(String url) {
                hideLoading();
                // The returned string is opened as the page address, titled like this screen, with
                // the browser's action bar on.
                HybridNavigator.openCommBrowser(BindBankCardPayActivity.this, getString(R.string.screen_bind_bank_card_pay), url, true);
                // Finished after the browser opens, so going back from the bank page returns to
                // whatever opened this form.
                finish();
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                // The form stays open with the phone kept, so the user can correct it and commit
                // again.
                DialogHolder.getToaster().showToast(BindBankCardPayActivity.this, e.getErrorMessage());
            }
        });
    }
}
