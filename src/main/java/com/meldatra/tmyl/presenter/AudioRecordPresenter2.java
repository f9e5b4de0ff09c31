/*
 * Pages through the user's audio records. Each load computes a page number on one shared
 * PagerRequest, asks the AudioRecordModel for that page, and hands the response to the view
 * together with the refresh flag. The request is bound to the view's lifecycle, so the view must
 * also be a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.contract.AudioRecordContract2;
import com.meldatra.tmyl.remote.AudioRecordModel;

public class AudioRecordPresenter2 extends BaseMvpPresenter<AudioRecordContract2.AudioRecordView,AudioRecordModel>
        implements AudioRecordContract2.AudioRecordPresenter{
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new AudioRecordModel();
    }

    /**
     * Refresh restarts at page 0; otherwise the stored page is advanced by one, e.g. pages 0, 1, 2
     * after a refresh and two more calls. The counter is moved before the request is sent and is
     * not moved back here if the request fails.
     */
    public void loadAudioRecords(final boolean refresh) {
        int page = refresh ? 0 : pagerRequest.getPageNumber() + 1;
        pagerRequest.setPageNumber(page);
        ((AudioRecordModel) model).getAudioRecord(pagerRequest)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<AudioRecordResponse>() {

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Called when the subscription starts, before any result or error arrives.
                        getView().showRecordStart();
                    }

                    @Override
                    public void onSuccess(AudioRecordResponse o) {
                        handleResponse(o);
                    }

                    void handleResponse(AudioRecordResponse response) {
                        getView().showAudioRecord(response, refresh);
                    }
                });
    }
}
