/*
 * Callers set the listener through setData. onViewCreated binds a titled sheet with two labelled
 * actions, and each action dismisses first and then reports one CallType to the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Lets the user choose a voice or a video call to userId: the left button picks voice, the right
 * one video, and the choice goes to the listener.
 */
public class CallChooseDialog extends BaseBottomDialog {
    private String userId;
    private GetCallInfoResponse getCallInfoResponse;
    private OnCallChosenListener listener;

    public interface OnCallChosenListener {
        void onCallChosen(CallType callType);
    }

    /**
     * The listener is read at click time, so it may also be set after the view exists; with a null
     * listener both actions are plain dismissals.
     */
    public void setData(String userId, GetCallInfoResponse getCallInfoResponse, OnCallChosenListener listener) {
        this.userId = userId;
        this.getCallInfoResponse = getCallInfoResponse;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first handler pairs with the video label and sends VIDEO_CALL; the second pairs with
        // the voice label and sends VOICE_CALL. If the order of arguments changes, the labels and
        // the call types must be swapped together.
        PlainViews.bind(view, getString(R.string.call_choose_title), getString(R.string.call_choose_video), getString(R.string.call_choose_voice), v -> {
            dismiss();
            if (listener != null) listener.onCallChosen(CallType.VIDEO_CALL);
        }, v -> {
            dismiss();
            if (listener != null) listener.onCallChosen(CallType.VOICE_CALL);
        });
    }
}
