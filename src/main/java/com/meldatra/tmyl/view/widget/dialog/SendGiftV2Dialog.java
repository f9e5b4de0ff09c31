package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The gift panel, built with Builder: whom the gift goes to (a user, a live seat's user or a
 * family group), how it is sent and which panel version. Shown at the bottom of a
 * FragmentActivity; any other activity gets nothing.
 */
public class SendGiftV2Dialog extends BaseBottomDialog {
    private SendType sendType;
    private GiftVersion giftVersion;
    private boolean fromLive;
    private String targetUserId;
    private String userId;
    private String familyId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String target = targetUserId != null ? targetUserId : userId != null ? userId : familyId;
        PlainViews.bind(view, getString(R.string.sendgift), null, null, v -> dismiss(), v -> dismiss(), target);
    }

    public static class Builder {
        private final SendGiftV2Dialog dialog = new SendGiftV2Dialog();

        public Builder sendType(SendType sendType) {
            dialog.sendType = sendType;
            return this;
        }

        public Builder giftVersion(GiftVersion giftVersion) {
            dialog.giftVersion = giftVersion;
            return this;
        }

        public Builder fromLive(boolean fromLive) {
            dialog.fromLive = fromLive;
            return this;
        }

        public Builder targetUserId(String targetUserId) {
            dialog.targetUserId = targetUserId;
            return this;
        }

        public Builder userId(String userId) {
            dialog.userId = userId;
            return this;
        }

        public Builder familyId(String familyId) {
            dialog.familyId = familyId;
            return this;
        }

        public void show(Activity activity) {
            if (activity instanceof FragmentActivity) {
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "send_gift");
            }
        }
    }
}
