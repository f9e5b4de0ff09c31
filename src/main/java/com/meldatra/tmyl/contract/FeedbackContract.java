/*
 * Declares the view, presenter and model roles for a feedback screen. The model and presenter add
 * no methods of their own, and the view reports success, cancellation or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface FeedbackContract {

    interface FeedbackView extends BaseView {

        void onFeedbackSuccess();

        void onFeedbackCancelled();

        void showError(String message);
    }

    interface FeedbackPresenter extends BasePresenter {
    }

    interface FeedbackModel extends BaseModel {
    }
}
