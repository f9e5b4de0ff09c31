/*
 * Contract for a moment detail screen with praise, blocking and comments. Model fetches a moment
 * by id, praises and blocks by id, and posts a comment that returns a MomentBean. View2 shows
 * moment and praise results, empty, loading and done states, and four levels of message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import io.reactivex.Observable;

public interface PraiseContract {
    interface Model extends BaseModel {
        Observable<ApiResult<MomentBean>> momentDetail(String id);

        Observable<ApiResult<PraiseBean>> praiseCmt(String id);

        Observable<ApiResult<Object>> block(String id);

        /**
         * Returns a MomentBean, the same type that momentDetail returns.
         */
        Observable<ApiResult<MomentBean>> momentCmt(CommentMomentRequest request);
    }

    interface View2 extends BaseView {
        /**
         * Takes a MomentBean, as showMomentDetail does, but as a separate entry point.
         */
        void showMomentPraise(MomentBean response);

        void showPraise(PraiseBean response);

        void showPraiseEmpty();

        void hidePraiseLoading();

        void showPraiseDone();

        void hidePraiseDone();

        void showMomentDetail(MomentBean response);

        void onPraiseError(String errMsg);

        void onPraiseFailure(String msg);

        void onPraiseWarning(String errMsg);

        void onPraiseTip(String errMsg);

    }

    interface Presenter extends BasePresenter {
    }
}
