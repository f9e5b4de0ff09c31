package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.presenter.VoiceSignaturePresenter;

/**
 * Voice signature screen: asks VoiceSignaturePresenter for a random text to read out.
 */
public class VoiceSignaturesActivity extends BaseActivity<VoiceSignaturePresenter> implements VoicesignaturesContract.View2 {
    TextView screenStatus;

    @Override
    protected VoiceSignaturePresenter createPresenter() {
        return new VoiceSignaturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_voice_signatures);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        screenStatus.setText(R.string.screen_status_loading);
        presenter.requestRandomVoiceSignature();
    }

    @Override
    public void showRandomVoiceSignature(RandomVoiceSignatureResponse data) {
        screenStatus.setText(null);
    }

    @Override
    public void showUpdateSuccess() {
    }

    @Override
    public void showUpdateFailed() {
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }
}
