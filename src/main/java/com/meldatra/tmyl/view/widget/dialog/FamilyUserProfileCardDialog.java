/*
 * Bottom dialog that requests chat user info for the member and the caller's family once its view
 * exists. It binds the member's nickname as the title and the role name and family name as the
 * body. Confirm, labelled family_private_chat, dismisses and opens a private conversation through
 * RongCloudManager; cancel only dismisses. On error the server's message is shown instead.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ChatUserInfoRequest;
import com.meldatra.tmyl.bean.response.ChatUserInfoResponse;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

/**
 * A family chat member's card: the member's nickname, role and family, as family/v1/chatUserInfo
 * gives them; the confirm button opens a private chat with the member.
 */
public class FamilyUserProfileCardDialog extends PlainBottomDialog {
    private String userId;
    private String myFamilyId;
    private Conversation.ConversationType conversationType;

    /**
     * Call this before the view is created. userId and myFamilyId build the request, and userId is
     * also the target of the private chat.
     */
    public void setData(String userId, String myFamilyId, Conversation.ConversationType conversationType) {
        this.userId = userId;
        this.myFamilyId = myFamilyId;
        this.conversationType = conversationType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SapiProvider.getSapi().getChatUserInfo(new ChatUserInfoRequest(userId, myFamilyId))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<ChatUserInfoResponse>() {
                    @Override
                    public void onSuccess(ChatUserInfoResponse data) {
                        // Both the view and the data are checked because the reply can arrive
                        // after the view is gone or carry no body; in either case nothing is
                        // bound.
                        if (getView() != null && data != null) {
                            PlainViews.bind(getView(), data.getNickname(), getString(R.string.family_private_chat), null, v -> {
                                dismiss();
                                // The conversation type is PRIVATE, the member's userId is the
                                // target and the source is ChatSource.OTHER, with the host
                                // activity as the context.
                                RongCloudManager.getInstance().openConversation(getActivity(), Conversation.ConversationType.PRIVATE, userId, ChatSource.OTHER);
                            }, v -> dismiss(), FamilyDetailActivity.roleName(getContext(), data.getRole()), data.getFamilyName());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getView() != null) {
                            PlainViews.bind(getView(), null, null, null, v -> dismiss(), v -> dismiss(), e.getErrorMessage());
                        }
                    }
                });
    }
}
