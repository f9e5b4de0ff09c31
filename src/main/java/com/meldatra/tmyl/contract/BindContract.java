package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Binding roles with explicit loading state and separate success and cancel callbacks.
 */
public interface BindContract {

    interface BindView2 extends BaseView {

        void showLoading();

        void hideLoading();

        void onBindSuccess();

        void onBindCancelled();

        void showError(String message);

        void showWarning(String message);
    }

    interface BindPresenter extends BasePresenter {
    }

    interface BindModel extends BaseModel {
    }
}
