/*
 * Contract for the moment home feed with ads, praise and blocking. Model supplies an ad, a
 * MomentHomeResponse for a filter request, a praise call and a block call, each as an Observable
 * of ApiResult. Presenter loads, praises and blocks. View2 shows the feed, ad, praise results,
 * text, counts and errors.
 */
package com.meldatra.tmyl.contract;

import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import io.reactivex.Observable;

public interface MomentHomeContract {
    interface Model extends BaseModel {
        Observable<ApiResult<AdvertisingVO>> getAdvertising(AdvertisingRequest request);

        /**
         * Filters with a MomentWithFilterRequest and returns one MomentHomeResponse, not the list
         * that MomentContract2 returns.
         */
        Observable<ApiResult<MomentHomeResponse>> momentFilter(MomentWithFilterRequest request);

        Observable<ApiResult<PraiseBean>> praiseCmt(String id);

        Observable<ApiResult<Object>> block(String id);
    }

    interface View2 extends BaseView {
        /**
         * Receives the TextView to update along with the PraiseBean.
         */
        void showHomePraise(TextView tvPraise, PraiseBean response);

        void showMomentHome(MomentHomeResponse data, boolean refresh);

        void showHomeAdvertising(AdvertisingVO data);

        void onHomeEmpty();

        void showHomeText(TextView tvMoreInfo, String text);

        void onHomeError(String errMsg);

        void onHomeFailure(String msg);

        void resetHomeView(TextView tvText);

        void onHomeCount(int count);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes only the refresh flag, with no request object, unlike
         * MomentContract2.loadMomentList.
         */
        void loadMomentHome(boolean refresh);

        /**
         * Has the same signature as MomentContract2.Presenter.praiseMoment, so a class
         * implementing both presenters serves both with one method.
         */
        void praiseMoment(TextView textView, String id);

        void blockUser(String userId, int position);
    }
}
