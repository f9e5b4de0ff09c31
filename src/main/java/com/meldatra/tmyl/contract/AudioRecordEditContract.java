/*
 * Declares the view, presenter and model roles for editing one audio record. The model fetches the
 * record by string id and posts an anchor comment. The view reports recording start, stop and
 * completion.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import io.reactivex.Observable;

public interface AudioRecordEditContract {

    interface AudioRecordEditView extends BaseView {

        void showAudioRecord(AudioRecordVO vo);
        void showRecordStart();
        void showRecordStop();
        void showRecordDone();
        void showError(String message);
        void showWarning(String message);
    }

    interface AudioRecordEditPresenter extends BasePresenter {
    }

    interface AudioRecordEditModel extends BaseModel {
        Observable<ApiResult<AudioRecordVO>> getAudioRecord(String id);

        /**
         * The reply payload is typed as plain Object.
         */
        Observable<ApiResult<Object>> comment(AnchorCommentRequest request);
    }
}
