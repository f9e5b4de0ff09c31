package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.callback.ApiCallback;
import com.comm.lib.rx.callback.ApiException;
import com.comm.lib.rx.transformer.LifecycleTransformer;
import com.m.a.a_2;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.contract.AudioRecordContract;
import com.meldatra.tmyl.remote.AudioRecordApi;

import io.c.b.b_2;

import java.util.concurrent.TimeUnit;

public class AudioRecordPresenter extends BasePresenter<AudioRecordContract.View2, AudioRecordApi>
        implements AudioRecordContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new AudioRecordApi();
    }

    @Override
    public void loadAudioRecord(String recordId) {
        // Loading is hidden before the request is made, so nothing is shown while it runs.
        getView().hideLoading();
        // The 2-second argument is applied to the record stream before the lifecycle binding.
        model.getAudioRecord(recordId)
                .d(2L, TimeUnit.SECONDS)
                .a(LifecycleTransformer.bindUntilDestroy((a_2) getView()))
                .c(new ApiCallback() {
                    // Left empty because loading was already hidden before the request.
                    @Override
                    public void onSubscribe(b_2 d) {

                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast relies on getAudioRecord yielding an AudioRecordVO.
                        onAudioRecordLoaded((AudioRecordVO) o);
                    }

                    public void onAudioRecordLoaded(AudioRecordVO audio) {
                        getView().showAudioRecord(audio);
                    }
                });
    }
}
