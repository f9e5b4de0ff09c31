/*
 * Contract for the duration subsidy screen, which has two loads. Model returns subsidy details for
 * a DurationSubsidyDetailRequest and a list of month strings for no argument. View2 gets start,
 * success and failure callbacks for each load, plus empty, loading and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.DurationSubsidyDetailsVO;

import java.util.List;
import com.meldatra.tmyl.bean.request.DurationSubsidyDetailRequest;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 时长补贴
 */
public interface DurationSubsidyContract2 {
    interface Model extends BaseModel {
        Observable<ApiResult<DurationSubsidyDetailsVO>> getFindDurationSubsidyDetails(DurationSubsidyDetailRequest request);

        /**
         * The List<String> emitted here is the type that View2 receives as the tags argument of
         * onMonthsSuccess.
         */
        Observable<ApiResult<List<String>>> getMonths();
    }

    /**
     * The details load and the months load each have their own start, success and failure
     * callbacks. The other four members report the empty state, the end of loading and general
     * errors.
     */
    interface View2 extends BaseView {
        void onDurationSubsidyDetailsSuccess(DurationSubsidyDetailsVO data);

        void showSubsidyEmpty();

        void hideSubsidyLoading();

        void onMonthsSuccess(List<String> tags);

        void onSubsidyError(String errMsg);

        void onSubsidyFailure(String msg);

        void onDurationSubsidyDetailsFailed(String message);

        void onDurationSubsidyDetailsStart();

        void onMonthsFailed(String message);

        void onMonthsStart();
    }

    interface Presenter extends BasePresenter {
        /**
         * Presenter exposes only the details load. The months load has View2 callbacks but no
         * Presenter method of its own.
         */
        void loadDurationSubsidyDetails(DurationSubsidyDetailRequest request);
    }
}
