package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.callback.ExitCallback;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;
import io.rong.imlib.model.Conversation;

/**
 * The leave app has msg unread dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class LeaveAppHasMsgUnreadDialog extends BaseBottomDialog {
    private Conversation lastRecentMsg;
    private ExitCallback callback;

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
        PlainViews.bind(view, getString(R.string.dlg_leave_unread_title), null, null, v -> {
            dismiss();
            if (callback != null) callback.onExit();
        }, v -> {
            dismiss();
            if (callback != null) callback.onCancel();
        });
    }
}
