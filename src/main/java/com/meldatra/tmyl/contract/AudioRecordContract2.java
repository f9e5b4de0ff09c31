/*
 * Declares the view, presenter and model roles for loading audio records by page, using a
 * PagerRequest and an RxJava Observable of AudioRecordResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

public interface AudioRecordContract2 {

    interface AudioRecordView extends BaseView {

        /**
         * Takes the loaded response along with a canCancel flag supplied by the caller.
         */
        void showAudioRecord(AudioRecordResponse response, boolean canCancel);
        void showRecordStart();
        void showError(String message);
    }

    interface AudioRecordPresenter extends BasePresenter {
    }

    interface AudioRecordModel extends BaseModel {
        Observable<ApiResult<AudioRecordResponse>> getAudioRecord(PagerRequest request);
    }
}
