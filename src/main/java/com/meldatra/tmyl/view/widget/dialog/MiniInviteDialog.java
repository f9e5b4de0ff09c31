/*
 * A bottom dialog on the plain layout that shows the invitation title and the content of the
 * received MiniInviteMessage; both buttons only dismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A mini-window invitation received: shows its text; both buttons close it.
 */
public class MiniInviteDialog extends BaseBottomDialog {
    /**
     * Must be set before the view is created, because onViewCreated reads its content without a
     * null check.
     */
    private MiniInviteMessage message;

    public void setMessage(MiniInviteMessage message) {
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.invitation), null, null, v -> dismiss(), v -> dismiss(), message.getContent());
    }
}
