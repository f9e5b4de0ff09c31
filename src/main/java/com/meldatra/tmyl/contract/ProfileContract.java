package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Profile roles. Loading must be shown and hidden in pairs; four message levels are available.
 */
public interface ProfileContract {

    interface ProfileView extends BaseView {

        void showLoading();

        void hideLoading();

        void showError(String message);

        void showWarning(String message);

        void showMessage(String message);

        void showTip(String message);
    }

    interface ProfilePresenter extends BasePresenter {
    }

    interface ProfileModel extends BaseModel {
    }
}
