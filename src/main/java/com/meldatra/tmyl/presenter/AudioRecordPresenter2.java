package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.rx.ApiCallback;
import com.comm.lib.net.rx.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.contract.AudioRecordContract2;
import com.meldatra.tmyl.remote.AudioRecordModel;

/**
 * Paged list of audio records. One PagerRequest keeps the current page number between loads.
 */
public class AudioRecordPresenter2 extends BaseMvpPresenter<AudioRecordContract2.AudioRecordView,AudioRecordModel>
        implements AudioRecordContract2.AudioRecordPresenter{
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new AudioRecordModel();
    }

    public void loadAudioRecords(final boolean refresh) {
        // A refresh resets to page 0. Otherwise the next page is requested, e.g. 2 becomes 3. The
        // stored number is always the last page requested, whether that request succeeded or not.
        int page = refresh ? 0 : pagerRequest.getPageNumber() + 1;
        pagerRequest.setPageNumber(page);
        ((AudioRecordModel) model).getAudioRecord(pagerRequest)
                .a(LifecycleTransformer.bindToLifecycleWithPaging((com.m.a.a_2) getView()))
                .c(new ApiCallback<AudioRecordResponse>() {

                    @Override
                    public void onApiError(ApiException exception) {
                        getView().showError(exception.getErrorMsg());
                    }

                    @Override
                    public void a(io.c.b.b_2 d) {
                        getView().showRecordStart();
                    }

                    @Override
                    public void bG(AudioRecordResponse o) {
                        handleResponse(o);
                    }

                    void handleResponse(AudioRecordResponse response) {
                        // The refresh flag is passed back so the view receives it together with
                        // the page data.
                        getView().showAudioRecord(response, refresh);
                    }
                });
    }
}
