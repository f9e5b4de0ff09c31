/*
 * Declares an empty presenter and a view that shows a RealPersonVerResponse, the same type that
 * RealPersonContract's Model returns, with loading and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;

/**
 * Roles of RealPersonContract2.
 */
public interface RealPersonContract2 {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void showRealPerson(RealPersonVerResponse realPersonVerResponse);

        void showRealPersonError(String message);

        void showRealPersonLoading();
    }
}
