/*
 * Declares the view, presenter and model roles for phone binding. The presenter and model declare
 * no methods, and the view reports success, cancellation or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface PhoneBindContract {

    interface PhoneBindView extends BaseView {

        void onBindSuccess();

        void onBindCancelled();

        void showError(String message);
    }

    interface PhoneBindPresenter extends BasePresenter {
    }

    interface PhoneBindModel extends BaseModel {
    }
}
