/*
 * Declares the view, presenter and model roles for saving a nickname. The view reports saved or
 * rejected, and the model exposes a single assessAnchor call as an RxJava Observable.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AssessAnchorRequest;
import io.reactivex.Observable;

public interface NicknameContract {

    interface NicknameView extends BaseView {

        void onNicknameSaved();

        void onNicknameRejected();

        void showError(String message);
    }

    interface NicknamePresenter extends BasePresenter {
    }

    interface NicknameModel extends BaseModel {
        Observable<ApiResult<Object>> assessAnchor(AssessAnchorRequest request);
    }
}
