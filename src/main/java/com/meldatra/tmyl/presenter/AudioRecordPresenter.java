/*
 * Fetches one audio record by id through AudioRecordApi and hands it to the view after a fixed
 * two-second delay. loadAudioRecord builds an RxJava chain bound to the view through
 * LifecycleProvider. An anonymous ApiCallback then routes the payload to showAudioRecord or the
 * error text to showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.contract.AudioRecordContract;
import com.meldatra.tmyl.remote.AudioRecordApi;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AudioRecordPresenter extends BasePresenter<AudioRecordContract.View2, AudioRecordApi>
        implements AudioRecordContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new AudioRecordApi();
    }

    @Override
    public void loadAudioRecord(String recordId) {
        // The view's loading state is cleared before the request is even made, not when it
        // completes, and the empty onSubscribe below does nothing more.
        getView().hideLoading();
        // delay(2, SECONDS) holds back the success emission, so a reply arriving after 300 ms
        // reaches the view at about 2.3 s; RxJava's delay without delayError lets errors through
        // at once.
        model.getAudioRecord(recordId)
                .delay(2L, TimeUnit.SECONDS)
                .compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast expects the callback to hand over the unwrapped AudioRecordVO
                        // payload rather than the ApiResult wrapper.
                        onAudioRecordLoaded((AudioRecordVO) o);
                    }

                    public void onAudioRecordLoaded(AudioRecordVO audio) {
                        getView().showAudioRecord(audio);
                    }
                });
    }
}
