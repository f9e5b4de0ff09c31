package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import io.rong.imlib.model.Conversation;

/**
 * The group gift info dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class GroupGiftInfoDialog extends PlainBottomDialog {
    private GroupGiftMsg msg;
    private Conversation.ConversationType type;
    private String giftPic;

    public void setData(GroupGiftMsg msg, Conversation.ConversationType type, String giftPic) {
        this.msg = msg;
        this.type = type;
        this.giftPic = giftPic;
    }
}
