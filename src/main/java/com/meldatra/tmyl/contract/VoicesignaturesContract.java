/*
 * Model saves a voice signature from a VoiceSignatureRequest and returns a String result. View2
 * displays a RandomVoiceSignatureResponse, a saving state, a saved state, errors and toasts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface VoicesignaturesContract {


    interface Model extends BaseModel {
        Observable<ApiResult<String>> updateRandomVoiceSignature(@Body VoiceSignatureRequest request);
    }

    interface View2 extends BaseView {

        void showRandomVoiceSignature(RandomVoiceSignatureResponse data);

        void showUpdating();

        void showUpdateSaved();

        void hideLoading();

        void showError(String errMsg);

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter {

    }
}
