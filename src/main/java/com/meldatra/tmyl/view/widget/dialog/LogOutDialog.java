/*
 * A dialog for cancelling the account. onStart binds the plain layout with a title, a note naming
 * sk and an extra code field, and at the same time asks the server to send a cancellation SMS
 * code. Confirm dismisses and passes the trimmed text of the field to the LogOutListener; cancel
 * only dismisses. setData must come before show, because onStart reads sk for the note.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Cancelling the account: a verification code is sent to the bound phone sk when the dialog
 * opens, and confirm hands the typed code to the listener.
 */
public class LogOutDialog extends Dialog {
    private LogOutListener callback;
    private String sk;
    /**
     * Created in code rather than from the layout, and inserted into the parent of the plain text
     * view.
     */
    private final EditText etCode;

    public interface LogOutListener {
        void onConfirm(String code);
    }

    public LogOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
        etCode = new EditText(context);
        etCode.setHint("请输入验证码");
        ((LinearLayout) findViewById(R.id.plain_text).getParent()).addView(etCode, 2);
    }

    public void setData(LogOutListener callback, String sk) {
        this.callback = callback;
        this.sk = sk;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), "注销账号", null, null, v -> {
            dismiss();
            // The code is trimmed, so surrounding spaces are not sent; an empty field gives an
            // empty string.
            if (callback != null) callback.onConfirm(etCode.getText().toString().trim());
        }, v -> {
            dismiss();
        }, "验证码将发送至 " + sk);
        // onStart runs each time the dialog becomes visible, so every show requests a new code.
        // Success needs no action; only a failure is shown, as a toast.
        SapiProvider.getSapi().getCancelSmsCode()
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }
}
