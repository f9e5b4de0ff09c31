package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;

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

    interface View2 extends BaseView {
    }
}
