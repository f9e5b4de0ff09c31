/*
 * Bottom dialog that mutes or unmutes a family member. setData supplies the current state, the
 * text for when the mute ends, the member, the family and a callback. Confirm dismisses and runs
 * onConfirmClick, which sends the opposite state to familyMemberBlockMsg. The callback runs only
 * on success; on failure the server's message is shown as a toast.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FamilyMemberBlockMsgRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberBlockMsgResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Bans a family member from speaking in the family group, or lifts the ban (and says until when
 * it runs); once the server has done it the caller is called back.
 */
public class FamilyManagementBannedDialog extends PlainBottomDialog {
    /**
     * True when the member is muted now. It picks the button text and the body, and its negation
     * is the state sent to the server.
     */
    private boolean isBan;
    private String banTimeStr;
    private String userId;
    private String familyId;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(boolean isBan, String banTimeStr, String userId, String familyId, Callback callback) {
        this.isBan = isBan;
        this.banTimeStr = banTimeStr;
        this.userId = userId;
        this.familyId = familyId;
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When isBan is true, the body shows family_banned_until with banTimeStr and the button
        // reads family_unban. Otherwise the body is null and the button reads family_ban.
        PlainViews.bind(view, getString(R.string.family_manage), getString(isBan ? R.string.family_unban : R.string.family_ban), null, v -> {
            dismiss();
            onConfirmClick();
        }, v -> dismiss(), isBan ? getString(R.string.family_banned_until, banTimeStr) : null);
    }

    @Override
    protected void onConfirmClick() {
        // The request is sent from this override after dismiss, which is why the toast uses the
        // app context.
        SapiProvider.getSapi().familyMemberBlockMsg(new FamilyMemberBlockMsgRequest(familyId, userId, !isBan))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<FamilyMemberBlockMsgResponse>() {
                    @Override
                    public void onSuccess(FamilyMemberBlockMsgResponse data) {
                        if (callback != null) callback.onConfirm();
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }
                });
    }
}
