/*
 * Bottom dialog that shows a family's join mode, read from the FamilyJumpSetResponse given to
 * setData, with a confirm button that flips the mode. Confirm dismisses and sends the opposite
 * mode to updateFamilyApplyMode. Only on success does the base class's onConfirmClick run; a
 * failure shows a toast instead.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FamilyApplyModeRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyModeResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainCallbackBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * How the family is joined: whether an application must be agreed to; the confirm button switches
 * it on the server and then calls back the caller.
 */
public class FamilyApplySettingDialog extends PlainCallbackBottomDialog {
    private String familyId;
    private FamilyJumpSetResponse familyJumpSetResponse;

    public void setData(String familyId, FamilyJumpSetResponse familyJumpSetResponse) {
        this.familyId = familyId;
        this.familyJumpSetResponse = familyJumpSetResponse;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null response counts as needing no application, so the button then offers to require
        // one.
        boolean needApply = familyJumpSetResponse != null && familyJumpSetResponse.isNeedApply();
        // When an application is needed, the button reads family_join_free and the body reads
        // family_now_apply; otherwise they read family_join_apply and family_now_free.
        PlainViews.bind(view, getString(R.string.family_apply_setting), getString(needApply ? R.string.family_join_free : R.string.family_join_apply), null, v -> {
            dismiss();
            switchMode(!needApply);
        }, v -> dismiss(), getString(needApply ? R.string.family_now_apply : R.string.family_now_free));
    }

    /**
     * needApply is the mode to set, already negated by the caller. The toast uses the app context
     * because the dialog was dismissed before the request was sent.
     */
    private void switchMode(boolean needApply) {
        SapiProvider.getSapi().updateFamilyApplyMode(new FamilyApplyModeRequest(familyId, needApply))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<FamilyApplyModeResponse>() {
                    @Override
                    public void onSuccess(FamilyApplyModeResponse data) {
                        onConfirmClick();
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }
                });
    }
}
