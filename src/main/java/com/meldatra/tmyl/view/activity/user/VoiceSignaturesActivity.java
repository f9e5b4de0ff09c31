/*
 * Drives a two-tap recording cycle around one MediaRecorder. The recorder is non-null exactly
 * while a recording runs, and onRecordClick branches on it: one branch starts recording into a
 * cache file, the other stops and passes that file to the presenter. The presenter reports back
 * through the status line: the text to read, the upload start, the save, and failures.
 * realOnDestroy releases a recorder still running when the screen goes away.
 */
package com.meldatra.tmyl.view.activity.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.presenter.VoiceSignaturePresenter;

import java.io.File;
import java.io.IOException;

/**
 * Voice signature screen: shows the random text VoiceSignaturePresenter asks for (another on
 * request), records the user reading it, and hands the recording to the presenter, which uploads
 * it and saves it as the user's voice signature.
 */
public class VoiceSignaturesActivity extends BaseActivity<VoiceSignaturePresenter> implements VoicesignaturesContract.View2 {
    TextView screenStatus;
    private TextView signatureText;
    /**
     * Non-null only while recording; onRecordClick uses it to tell a start tap from a stop tap.
     */
    private MediaRecorder recorder;
    /**
     * The file of the latest recording. It is set before recording starts and handed to the upload
     * after a successful stop.
     */
    private File recording;

    @Override
    protected VoiceSignaturePresenter createPresenter() {
        return new VoiceSignaturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_signatures;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_voice_signatures);
        screenStatus = findViewById(R.id.screen_status);
        signatureText = findViewById(R.id.voice_signature_text);
        findViewById(R.id.voice_signature_change).setOnClickListener(v -> presenter.requestRandomVoiceSignature());
        findViewById(R.id.voice_signature_record).setOnClickListener(this::onRecordClick);
    }

    @Override
    public void initData() {
        screenStatus.setText(R.string.screen_status_loading);
        presenter.requestRandomVoiceSignature();
    }

    /**
     * The first tap starts recording, the second stops it and saves the recording.
     */
    private void onRecordClick(View view) {
        // Stop tap: the recorder is always released and cleared, whether or not the stop worked,
        // so the next tap starts a fresh recording.
        if (recorder != null) {
            boolean stopped = true;
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stopped right after starting. Nothing is uploaded in that case.
                recorder.stop();
            } catch (RuntimeException e) {
                stopped = false;
            }
            // Release runs in both outcomes, so the native recorder is freed either way.
            recorder.release();
            recorder = null;
            view.setSelected(false);
            if (stopped) {
                presenter.uploadVoiceSignature(new VoiceSignatureRequest(), recording);
            }
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // This tap ends after asking for the permission. Recording starts only on a later tap
            // that finds the permission granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        // The same file name in the cache directory is used for every recording.
        recording = new File(getCacheDir(), "voice_signature.aac");
        try {
            recorder = startRecording(recording);
            // The button shows as selected only after the start succeeded. On failure the recorder
            // stays null, so the next tap tries to start again.
            view.setSelected(true);
        } catch (IOException e) {
            showError(e.getMessage());
        }
    }

    /**
     * Records from the microphone into the file (AAC) until the returned recorder is stopped.
     */
    public static MediaRecorder startRecording(File file) throws IOException {
        MediaRecorder recorder = new MediaRecorder();
        // Source, output format, encoder and output file are set before prepare and start, the
        // order MediaRecorder requires.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            // A recorder that failed to prepare or start is released before the exception is
            // rethrown, so no native recorder is left held.
            recorder.release();
            throw e;
        }
        return recorder;
    }

    @Override
    public void showRandomVoiceSignature(RandomVoiceSignatureResponse data) {
        // Clears the loading text from initData. The change button reaches here again with each
        // new text.
        screenStatus.setText(null);
        signatureText.setText(data.getContent());
    }

    /**
     * Called as the upload and the save start.
     */
    @Override
    public void showUpdating() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    /**
     * Called once the signature is saved and the user info reloaded.
     */
    @Override
    public void showUpdateSaved() {
        screenStatus.setText(null);
        DialogHolder.getToaster().showToast(this, getString(R.string.voice_signature_saved));
        // The screen closes after a successful save.
        finish();
    }

    @Override
    public void showError(String errMsg) {
        // Errors, including a failed recording start, go into the status line and replace any
        // loading text.
        screenStatus.setText(errMsg);
    }

    @Override
    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }

    @Override
    protected void realOnDestroy() {
        if (recorder != null) {
            // Releases without calling stop, which drops a recording still running when the screen
            // is destroyed.
            recorder.release();
        }
    }
}
