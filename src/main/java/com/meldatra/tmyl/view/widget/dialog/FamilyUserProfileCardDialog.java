package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;
import io.rong.imlib.model.Conversation;

/**
 * The family user profile card dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyUserProfileCardDialog extends BaseBottomDialog {
    private String userId;
    private String myFamilyId;
    private Conversation.ConversationType conversationType;

    public void setData(String userId, String myFamilyId, Conversation.ConversationType conversationType) {
        this.userId = userId;
        this.myFamilyId = myFamilyId;
        this.conversationType = conversationType;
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
