package com.meldatra.tmyl.view.fragment.user;

import android.widget.TextView;

import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.contract.AudioRecordContract2;
import com.meldatra.tmyl.presenter.AudioRecordPresenter2;

import butterknife.BindView;

/**
 * The message page's call record tab: loads the call records (msg/v1/audioRecordList) the first
 * time it is shown, and shows an error as its text.
 */
public class VoiceFragment extends BaseMvpFragment<AudioRecordPresenter2> implements AudioRecordContract2.AudioRecordView {
    @BindView(R.id.voice_status)
    TextView voiceStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected AudioRecordPresenter2 createPresenter() {
        return new AudioRecordPresenter2();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        presenter.loadAudioRecords(true);
    }

    @Override
    public void showAudioRecord(AudioRecordResponse response, boolean canCancel) {
        voiceStatus.setText(R.string.call_record);
    }

    @Override
    public void showRecordStart() {
        voiceStatus.setText(R.string.waitting);
    }

    @Override
    public void showError(String message) {
        voiceStatus.setText(message);
    }
}
