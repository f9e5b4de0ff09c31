/*
 * Shows an invitation code in the plain layout and sends it to the server on confirm. The request
 * goes through SapiProvider's API on the schedulers from LifecycleTransformer. Success needs no
 * further action; an error is shown as a toast with the application context, because the dialog
 * has already been dismissed by then.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ConfirmInviteCodeRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Asks the user to confirm the invitation code the server found for them: confirm sends it to
 * user/v1/confirmInviteCode, cancel only closes.
 */
public class InviteCodeConfirmDialog extends BaseBottomDialog {
    private String data;

    /**
     * The code must be set before the view is created. The same string is both shown and sent.
     */
    public void setData(String data) {
        this.data = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.invite_code_confirm_title), null, null, v -> {
            dismiss();
            // The request is sent after dismiss, so its outcome is reported outside this dialog.
            confirm();
        }, v -> {
            dismiss();
        }, data);
    }

    private void confirm() {
        SapiProvider.getSapi().confirmInviteCode(new ConfirmInviteCodeRequest(data))
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The app context is used here because this fragment is already dismissed
                        // when the answer arrives.
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }
                });
    }
}
