package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import io.rong.imlib.model.Conversation;

/**
 * The family user profile card dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyUserProfileCardDialog extends PlainBottomDialog {
    private String userId;
    private String myFamilyId;
    private Conversation.ConversationType conversationType;

    public void setData(String userId, String myFamilyId, Conversation.ConversationType conversationType) {
        this.userId = userId;
        this.myFamilyId = myFamilyId;
        this.conversationType = conversationType;
    }
}
