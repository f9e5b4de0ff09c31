/*
 * Manages greeting messages: Model fetches them as a GreetMessageVO and deletes one through a
 * GreetMessageRequest. Presenter's deleteGreetMessage takes both the message id and its list
 * index, so View2 can be told which entry changed. Save and delete report success and failure
 * through separate callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.GreetMessageVO;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface GreetingSettingsContract {

    interface Model extends BaseModel {
        Observable<ApiResult<Object>> getDeleteGreetMessage(@Body GreetMessageRequest request);


        Observable<ApiResult<GreetMessageVO>> getGreetMessages();
    }

    interface View2 extends BaseView {

        void showGreetMessage(GreetMessageVO greetMessageVO);

        void onDeleteSuccess();

        void onSaveSuccess();

        void showSaveError(String errMsg);

        void showDeleteError(String message);

        void updateSelectedIndex(int index);
    }

    interface Presenter extends BasePresenter {


        void loadGreetMessages();

        void deleteGreetMessage(String id, int index);
    }
}
