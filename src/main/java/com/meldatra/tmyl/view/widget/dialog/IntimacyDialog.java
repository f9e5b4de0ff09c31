/*
 * Reads the intimacy value from the JSON extra on the RongIM cached user info for the given id. It
 * shows that value with the user's name above a fixed rule line; both buttons only close.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * Opened from a chat's intimacy row with the chat's user id: the intimacy with that user, as the
 * chat's before-chat info stored it with the user's IM info, and how it grows.
 */
public class IntimacyDialog extends PlainBottomDialog {
    private String operaType;

    /**
     * operaType is used as the IM user id to look up.
     */
    public void setData(String operaType) {
        this.operaType = operaType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cached user may be null, and so may its extra.
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(operaType);
        String intimacy = null;
        if (user != null && user.getExtra() != null) {
            try {
                // optString gives null when there is no "intimacy" key, and malformed JSON also
                // leaves intimacy null. Either way the intimacy line is dropped and only the rule
                // shows.
                intimacy = new JSONObject(user.getExtra()).optString("intimacy", null);
            } catch (JSONException e) {
                intimacy = null;
            }
        }
        // user is non-null whenever intimacy is, so getName is called only on a found user.
        PlainViews.bind(view, getString(R.string.intimacy_title), null, null, v -> dismiss(), v -> dismiss(),
                intimacy == null ? null : getString(R.string.intimacy_with, user.getName(), intimacy), getString(R.string.intimacy_rule));
    }
}
