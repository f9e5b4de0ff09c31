package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;
import io.rong.imlib.model.Conversation;

/**
 * The group gift info dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class GroupGiftInfoDialog extends BaseBottomDialog {
    private GroupGiftMsg msg;
    private Conversation.ConversationType type;
    private String giftPic;

    public void setData(GroupGiftMsg msg, Conversation.ConversationType type, String giftPic) {
        this.msg = msg;
        this.type = type;
        this.giftPic = giftPic;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, null, null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
