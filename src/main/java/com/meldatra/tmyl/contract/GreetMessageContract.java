/*
 * Declares an empty presenter and the view callbacks for two flows, sending a greeting text and
 * changing phrases, each flow with its own loading and error calls.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;

/**
 * Roles of GreetMessage.
 */
public interface GreetMessageContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void onTextSent(Boolean result);

        void showChangePhrase(ChangePhraseResponse changePhraseResponse);

        void showChangePhraseError(String message);

        void showChangePhraseLoading();

        void showGreetMessageError(String message);

        void showGreetMessageLoading();
    }
}
