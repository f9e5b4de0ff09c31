/*
 * Ties together fetching one audio record by id: Model returns the record as an Observable of
 * ApiResult, Presenter's loadAudioRecord takes the record id, and View2 receives the
 * AudioRecordVO, an error message, or the end of loading.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface AudioRecordContract {

    interface Model extends BaseModel {


        Observable<ApiResult<AudioRecordVO>> getAudioRecord(String id);
    }

    interface View2 extends BaseView {

        void showAudioRecord(AudioRecordVO data);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {


        void loadAudioRecord(String recordId);
    }
}
