/*
 * A bottom dialog on the plain layout that asks whether to leave. Exit dismisses the dialog and
 * then forwards the click view to the listener from setClickListener. Cancel only dismisses. The
 * listener is read when exit is clicked, so it can be set any time before then; with none set,
 * exit only closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Asked on leaving the app: "exit" closes it and calls the caller's listener, which leaves; cancel
 * only closes.
 */
public class LeaveAppShareDialog extends BaseBottomDialog {
    private View.OnClickListener callback;

    public void setClickListener(View.OnClickListener callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first lambda is the exit action and the second is the cancel action.
        PlainViews.bind(view, getString(R.string.dlg_leave_share_title), getString(R.string.exit), null, v -> {
            dismiss();
            if (callback != null) callback.onClick(v);
        }, v -> {
            dismiss();
        });
    }
}
