/*
 * Names the sender of the most recent unread conversation and its unread count in the plain
 * layout. The exit button calls onExit and the read button calls onCancel, each after closing the
 * dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;
import com.meldatra.tmyl.callback.ExitCallback;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;
import io.rong.imlib.model.Conversation;

/**
 * Asked when the user leaves the app with unread private messages: who sent them and how many;
 * leave exits, the other button opens that chat (the caller's callback).
 */
public class LeaveAppHasMsgUnreadDialog extends BaseBottomDialog {
    private Conversation lastRecentMsg;
    private ExitCallback callback;

    /**
     * lastRecentMsg must be set before the view is created, because its target id and count are
     * read there. callback may be null.
     */
    public void setData(Conversation lastRecentMsg, ExitCallback callback) {
        this.lastRecentMsg = lastRecentMsg;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up in the RongIM user info cache, which may return null.
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(lastRecentMsg.getTargetId());
        // Falls back to the raw target id when there is no cached user or no name. For example,
        // target "u1" with nothing cached shows "u1".
        String name = sender != null && sender.getName() != null ? sender.getName() : lastRecentMsg.getTargetId();
        // The text line formats that name and getUnreadMessageCount into leave_unread_text.
        PlainViews.bind(view, getString(R.string.dlg_leave_unread_title), getString(R.string.leave_unread_exit), getString(R.string.leave_unread_read), v -> {
            dismiss();
            if (callback != null) callback.onExit();
        }, v -> {
            dismiss();
            if (callback != null) callback.onCancel();
        }, getString(R.string.leave_unread_text, name, lastRecentMsg.getUnreadMessageCount()));
    }
}
