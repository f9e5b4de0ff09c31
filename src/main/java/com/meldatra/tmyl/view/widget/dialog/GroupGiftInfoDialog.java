/*
 * Shows a group chat gift: its picture, name and sender in a custom layout bound through
 * PlainViews. The sender's id and nickname come from the message extra. Confirm closes the dialog
 * and, when an id is present, opens the gift dialog aimed at that single user.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import io.rong.imlib.model.Conversation;

/**
 * A gift sent in a group chat: its picture, its name and who sent it; the confirm button sends a
 * gift back to the sender.
 */
public class GroupGiftInfoDialog extends BaseBottomDialog {
    private GroupGiftMsg msg;
    private Conversation.ConversationType type;
    private String giftPic;

    /**
     * Call this before the view is created. msg must be non-null, because onViewCreated reads it
     * without a check.
     */
    public void setData(GroupGiftMsg msg, Conversation.ConversationType type, String giftPic) {
        this.msg = msg;
        this.type = type;
        this.giftPic = giftPic;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_group_gift_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ImMsgExt parses the message's extra to give the sender's id and nickname.
        ImMsgExt sender = ImMsgExt.parseExtras(msg.getExtra());
        // The picture URL is the one passed to setData, loaded into group_gift_pic.
        ImageLoadUtils.loadImage(giftPic, view.findViewById(R.id.group_gift_pic));
        // The "from" line is passed as null when the nickname is empty, so only the gift name
        // shows.
        PlainViews.bind(view, msg.getGiftName(), getString(R.string.group_gift_back), null, v -> {
            dismiss();
            // With an empty sender id, confirm only closes. Otherwise it opens the gift dialog
            // with SEND_ONLY_USER and GiftVersion.V2 for that id.
            if (!TextUtils.isEmpty(sender.getId())) {
                DialogHolder.getDialog().giftDialog().sendType(SendType.SEND_ONLY_USER).giftVersion(GiftVersion.V2)
                        .userId(sender.getId()).show(getActivity());
            }
        }, v -> dismiss(), TextUtils.isEmpty(sender.getNickname()) ? null : getString(R.string.group_gift_from, sender.getNickname()));
    }
}
