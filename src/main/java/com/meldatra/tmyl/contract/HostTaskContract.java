/*
 * Declares an empty presenter and a view that receives host tasks as a HostTaskResponse, with
 * separate loading and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;

/**
 * Roles of HostTask.
 */
public interface HostTaskContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void showHostTaskError(String message);

        void showHostTaskLoading();

        void showHostTasks(HostTaskResponse hostTaskResponse);
    }
}
