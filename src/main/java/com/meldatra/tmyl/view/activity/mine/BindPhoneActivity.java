/*
 * Bind-phone form: the send button asks the presenter for a code to the trimmed number, and the
 * submit button sends the number and code together as a VerifySmsCodeRequest. The presenter
 * answers through BindView2 with toasts, the status line, a loading dialog or closing the screen.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.BindContract;
import com.meldatra.tmyl.presenter.BindPresenterImpl;

/**
 * Bind-phone screen: the number typed gets a bind code through BindPresenterImpl, and the code typed
 * binds it to the user.
 */
public class BindPhoneActivity extends BaseActivity<BindPresenterImpl> implements BindContract.BindView2 {
    /**
     * Package-private, so BindUpdatePhoneActivity in the same package can reach screenStatus.
     */
    EditText bindPhoneMobile;
    EditText bindPhoneCode;
    TextView screenStatus;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BindPresenterImpl createPresenter() {
        return new BindPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_bind_phone);
        bindPhoneMobile = findViewById(R.id.bind_phone_mobile);
        bindPhoneCode = findViewById(R.id.bind_phone_code);
        screenStatus = findViewById(R.id.screen_status);
        findViewById(R.id.bind_phone_send).setOnClickListener(v -> {
            // Empty after trimming counts as missing, so input of only spaces never reaches the
            // presenter.
            if (!TextUtils.isEmpty(mobile())) {
                presenter.sendCode(mobile());
            } else {
                showError(getString(R.string.hint_input_mobile));
            }
        });
        findViewById(R.id.bind_phone_submit).setOnClickListener(v -> {
            String code = bindPhoneCode.getText().toString().trim();
            if (TextUtils.isEmpty(mobile()) || TextUtils.isEmpty(code)) {
                // When both fields are empty, the number hint is shown, so the user fills the
                // fields in order.
                showError(getString(TextUtils.isEmpty(mobile()) ? R.string.hint_input_mobile : R.string.hint_input_code));
                return;
            }
            presenter.bind(new VerifySmsCodeRequest(mobile(), code));
        });
    }

    /**
     * Read fresh on each call, so edits made between clicks are always used.
     */
    private String mobile() {
        return bindPhoneMobile.getText().toString().trim();
    }

    @Override
    public void showLoading() {
        // The presenter's loading maps to the base activity's loading dialog with the waiting
        // text.
        showLoading(R.string.login_mobile_waiting);
    }

    @Override
    public void onBindSuccess() {
        DialogHolder.getToaster().showToast(this, R.string.bind_phone_done);
        finish();
    }

    @Override
    public void onBindCancelled() {
        // A cancelled bind closes the screen without any message.
        finish();
    }

    @Override
    public void showError(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showWarning(String message) {
        // Warnings stay on the status line, while errors are shown as toasts.
        screenStatus.setText(message);
    }
}
