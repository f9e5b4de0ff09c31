/*
 * Shows an incoming call notice on the dialog_incomecall layout. It picks the video or voice text
 * from callType and sends both buttons through onAction to the caller's listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;

/**
 * An incoming call while the user is in a room, named a voice or a video call by its callType:
 * hang it up, or leave the room and answer it. Both
 * buttons close the dialog and hand the clicked view to the caller's listener, which tells them
 * apart by id.
 */
public class InComeCallDialog extends BaseBottomDialog {
    private String callType;
    private View.OnClickListener listener;

    /**
     * callType is compared with CallType enum names. listener may be null.
     */
    public void setData(String callType, View.OnClickListener listener) {
        this.callType = callType;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_incomecall;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base setup, the text reads video only when callType equals "VIDEO_CALL"
        // exactly; any other value, including null, shows the voice text.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.dialog_incomecall_text)).setText(CallType.VIDEO_CALL.name().equals(callType)
                ? R.string.call_state_incoming_video : R.string.call_state_incoming_voice);
        view.findViewById(R.id.dialog_incomecall_cancel).setOnClickListener(this::onAction);
        view.findViewById(R.id.dialog_incomecall_leave).setOnClickListener(this::onAction);
    }

    /**
     * Both buttons share this handler, so they close the dialog the same way. The listener gets
     * the clicked view and tells dialog_incomecall_cancel from dialog_incomecall_leave by id.
     */
    private void onAction(View v) {
        dismiss();
        if (listener != null) listener.onClick(v);
    }
}
