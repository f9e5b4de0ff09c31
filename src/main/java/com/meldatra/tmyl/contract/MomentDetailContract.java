/*
 * Declares the presenter calls for a moment's detail page: loading by moment id, praising a
 * comment, blocking a user and commenting. It also declares the View2 callbacks that report their
 * results.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;

/**
 * Roles of MomentDetail.
 */
public interface MomentDetailContract {

    interface Presenter extends BasePresenter {
        void loadMomentDetail(String momentId);

        void praiseComment(String id);

        void blockUser(String id);

        void commentMoment(CommentMomentRequest request);
    }

    /**
     * The praise flow has several outcome callbacks (error, failure, tip, warning, empty and
     * done), and each takes a message where it has one.
     */
    interface View2 extends BaseView {
        void hidePraiseDone();

        void hidePraiseLoading();

        void onPraiseError(String message);

        void onPraiseFailure(String message);

        void onPraiseTip(String message);

        void onPraiseWarning(String message);

        void showMomentDetail(MomentBean momentBean);

        void showMomentPraise(MomentBean momentBean);

        void showPraise(PraiseBean praiseBean);

        void showPraiseDone();

        void showPraiseEmpty();
    }
}
