/*
 * setMessage must be called before showing, because onViewCreated reads the content at once; the
 * plain layout then shows the warning title and the content as its only line.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The system warning dialog: shows the warning's text; its buttons close it.
 */
public class SystemWarningDialog extends BaseBottomDialog {
    /**
     * Holds the message set by setMessage; it is read once, when the view is created.
     */
    private SystemWarningPopMessage systemWarningPopMessage;

    public void setMessage(SystemWarningPopMessage systemWarningPopMessage) {
        this.systemWarningPopMessage = systemWarningPopMessage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons only dismiss, so closing the warning reports nothing back to the caller.
        PlainViews.bind(view, getString(R.string.dlg_system_warning_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        }, systemWarningPopMessage.getContent());
    }
}
