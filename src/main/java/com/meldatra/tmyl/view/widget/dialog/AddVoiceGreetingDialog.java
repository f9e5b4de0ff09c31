/*
 * A plain Dialog whose confirm button toggles a MediaRecorder; a non-null recorder field marks a
 * recording in progress. Stopping hands the cache file to AddPicGreetingDialog.saveGreeting as a
 * VOICE greeting. That listener either closes the dialog and runs the confirm callback, or shows
 * the error in the status line. dismiss releases any live recorder, so closing in the middle of a
 * recording frees the recorder.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.view.activity.user.VoiceSignaturesActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainCallbackDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.io.File;
import java.io.IOException;

/**
 * Adds a voice greeting: the confirm button starts recording, a second tap stops it, and the
 * recording is uploaded to object storage and saved as the user's greeting, as the picture
 * greeting is; the caller's callback then runs and the dialog closes.
 */
public class AddVoiceGreetingDialog extends PlainCallbackDialog {
    /**
     * Non-null only between a successful start and the next stop or dismiss.
     */
    private MediaRecorder recorder;
    /**
     * Always the same cache file name, so each recording overwrites the last one.
     */
    private File recording;
    private TextView status;

    public AddVoiceGreetingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The views are looked up from the decor view on every start, so the status line and
        // buttons are rebound each time the dialog is shown.
        View root = getWindow().getDecorView();
        status = root.findViewById(R.id.plain_text);
        PlainViews.bind(root, getContext().getString(R.string.greet_add_voice), getContext().getString(R.string.greet_record), null,
                this::onRecordClick, v -> dismiss());
    }

    /**
     * The first tap starts recording, the second stops it and saves the recording.
     */
    private void onRecordClick(View view) {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                recorder.release();
                recorder = null;
                ((TextView) view).setText(R.string.greet_record);
                return;
            }
            // After a good stop the recorder is released and cleared before the upload begins, so
            // a second tap starts a new recording instead of stopping again.
            recorder.release();
            recorder = null;
            showStatus(getContext().getString(R.string.greet_uploading));
            AddPicGreetingDialog.saveGreeting(GreetMessageType.VOICE, recording, new AddPicGreetingDialog.SaveListener() {
                @Override
                public void onSaved() {
                    dismiss();
                    onConfirmClick();
                }

                @Override
                public void onError(String message) {
                    showStatus(message);
                }
            });
            return;
        }
        // Without the microphone permission, the request goes through the owner activity and
        // nothing is recorded; the user has to tap again once permission is granted. With no owner
        // activity, the tap does nothing.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (getOwnerActivity() != null) {
                ActivityCompat.requestPermissions(getOwnerActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            }
            return;
        }
        recording = new File(getContext().getCacheDir(), "voice_greeting.aac");
        try {
            // The button text changes only after startRecording returns without an IOException, so
            // a failed start leaves the button ready to try again.
            recorder = VoiceSignaturesActivity.startRecording(recording);
            ((TextView) view).setText(R.string.greet_record_stop);
        } catch (IOException e) {
            showStatus(e.getMessage());
        }
    }

    private void showStatus(String text) {
        status.setText(text);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // Releasing here also covers the cancel button and the back key, which end in dismiss; a
        // partial recording is not uploaded.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.dismiss();
    }
}
