/*
 * Contract for profile tasks. Model.getUserInfoTaskData takes no request and emits a
 * UserInfoTaskDataVO. View2 shows the tasks with loading, done and empty states, media callbacks
 * and four kinds of message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;

import java.util.List;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 资料任务
 */
public interface UserInfoTaskContract {
    interface Model extends BaseModel {
        Observable<ApiResult<UserInfoTaskDataVO>> getUserInfoTaskData();
    }

    interface View2 extends BaseView {
        void showUserInfoTasks(UserInfoTaskDataVO data);

        void showTaskLoading();

        void hideTaskLoading();

        void showTaskDone();

        void showTaskEmpty();

        /**
         * These four media members have the same names and signatures as in
         * MediaChoseContract.View2, so one class implementing both views satisfies them with the
         * same methods.
         */
        void showMediaEmpty();

        void hideMediaEmpty();

        void showChosenMedia(List<MediaChoseBean> list);

        void showSelectedMedia(List<MediaChoseBean> list);

        void onTaskWarning(String errMsg);

        void onTaskError(String errMsg);

        void onTaskFailure(String msg);

        /**
         * Like the other message callbacks, it takes a single string.
         */
        void onTaskStop(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
