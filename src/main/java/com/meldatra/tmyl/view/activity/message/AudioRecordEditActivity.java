/*
 * Lets the user attach a voice file to the call record named by the "id" extra and send it as a
 * comment. initData has the presenter load the record for the header text. The pick button opens
 * the system content picker, and onActivityResult copies the chosen audio into the cache directory
 * and keeps it in voice. The send button hands the presenter that file together with a request
 * built from the same id. The presenter's callbacks update the status text at each step, and a
 * finished send closes the screen.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.utils.FileUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.AudioRecordEditContract;
import com.meldatra.tmyl.presenter.AudioRecordEditPresenterImpl;

import java.io.File;

/**
 * A voice comment on a call record: shows the record the extra "id" names, a picked voice file
 * is uploaded and sent as the comment.
 */
public class AudioRecordEditActivity extends BaseActivity<AudioRecordEditPresenterImpl> implements AudioRecordEditContract.AudioRecordEditView {
    /**
     * Request code that marks the picker result in onActivityResult.
     */
    private static final int PICK = 1;
    private TextView screenStatus;
    private TextView record;
    /**
     * Null until a pick succeeds. The send button passes it as it stands, so a send before any
     * pick gives the presenter null.
     */
    private File voice;

    public static void start(Context context, String id) {
        // Both the load and the send read this extra, so callers must always supply it.
        context.startActivity(new Intent(context, AudioRecordEditActivity.class).putExtra("id", id));
    }

    @Override
    protected AudioRecordEditPresenterImpl createPresenter() {
        return new AudioRecordEditPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_record_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_audio_comment);
        screenStatus = findViewById(R.id.screen_status);
        record = findViewById(R.id.audio_comment_record);
        findViewById(R.id.audio_comment_pick).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), PICK));
        findViewById(R.id.audio_comment_send).setOnClickListener(v ->
                presenter.comment(new AnchorCommentRequest(getIntent().getStringExtra("id")), voice));
    }

    @Override
    public void initData() {
        presenter.loadAudioRecord(getIntent().getStringExtra("id"));
    }

    /** A picked voice is copied to a file of the app's. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker and an empty result all return early, and any
        // voice picked earlier stays.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The millisecond suffix gives each pick its own file, so a second pick does not overwrite
        // the first.
        File file = new File(getCacheDir(), "audio_comment_" + System.currentTimeMillis());
        try {
            FileUtils.copy(this, data.getData(), file);
        } catch (Exception e) {
            // After a failed copy, voice keeps its earlier value.
            showError(e.getMessage());
            return;
        }
        voice = file;
        // Reuses the stop callback to show that a voice is ready to send.
        showRecordStop();
    }

    @Override
    public void showAudioRecord(AudioRecordVO vo) {
        // Joins nickname, formatted duration and time with two spaces between them.
        record.setText(vo.getNickname() + "  " + getString(R.string.audio_record_duration, vo.getDuration()) + "  " + vo.getTime());
    }

    /** The upload starts. */
    @Override
    public void showRecordStart() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    /** A voice is ready to send. */
    @Override
    public void showRecordStop() {
        screenStatus.setText(R.string.audio_comment_picked);
    }

    /** The comment is sent. */
    @Override
    public void showRecordDone() {
        screenStatus.setText(null);
        DialogHolder.getToaster().showToast(this, getString(R.string.audio_comment_sent));
        finish();
    }

    @Override
    public void showError(String message) {
        screenStatus.setText(message);
    }

    /** Send was tapped before a voice was picked. */
    @Override
    public void showWarning(String message) {
        // The message argument is not shown; a fixed text is shown instead.
        screenStatus.setText(R.string.audio_comment_pick_first);
    }
}
