/*
 * setData must be called before the dialog is shown, since onViewCreated sends invite straight to
 * getInviteShareInfo. The view is bound twice: first with only a closing action, then, once the
 * share arrives, with its title, content, link and a confirm that closes and shares to WeChat. On
 * error the dialog stays open with only the close action.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.bean.response.InviteShareResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.WechatHelper;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Shares an invitation: fetches the share of the entry (invite friends or my team), shows its
 * title and text, and confirm shares its link to WeChat (clickType is the WeChat scene: 0 a
 * friend, 1 the moments).
 */
public class ShareDialog extends PlainBottomDialog {
    private ShareEntry invite;
    /**
     * Passed unchanged to shareWebpage as the WeChat scene.
     */
    private int clickType;

    public void setData(ShareEntry invite, int clickType) {
        this.invite = invite;
        this.clickType = clickType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until the share info arrives there is no confirm action, only closing.
        PlainViews.bind(view, null, null, null, null, v -> dismiss());
        ApiRepository.getInstance().getInviteShareInfo(invite, new ApiCallback<InviteShareResponse>() {
            @Override
            public void onSuccess(InviteShareResponse share) {
                PlainViews.bind(view, share.getTitle(), null, null, v -> {
                    dismiss();
                    // The button's own context is used, which does not depend on the fragment
                    // still being attached after dismiss.
                    WechatHelper.getInstance().shareWebpage(v.getContext(), clickType, share);
                }, v -> dismiss(), share.getContent(), share.getLink());
            }

            @Override
            public void onError(ApiException e) {
                DialogHolder.getToaster().showToast(view.getContext(), e.getErrorMessage());
            }
        });
    }
}
