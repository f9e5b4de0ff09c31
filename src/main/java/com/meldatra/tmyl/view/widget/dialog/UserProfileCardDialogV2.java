package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A user's card in a room, built with Builder (room id, user id) and shown at the bottom.
 */
public class UserProfileCardDialogV2 extends BaseBottomDialog {
    private String roomId;
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, userId, null, null, v -> dismiss(), v -> dismiss());
    }

    public static class Builder {
        private String roomId;
        private String userId;

        public Builder roomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public UserProfileCardDialogV2 show(FragmentManager fragmentManager) {
            UserProfileCardDialogV2 dialog = new UserProfileCardDialogV2();
            dialog.roomId = roomId;
            dialog.userId = userId;
            dialog.show(fragmentManager, "user_profile_card");
            return dialog;
        }
    }
}
