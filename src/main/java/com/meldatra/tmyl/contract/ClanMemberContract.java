/*
 * Lists a clan's members and lets the user act on one of them. Model pages members through a
 * ClanMemberRequest and sends a ClansOpsRequest; View2 receives pages, empty and error states, and
 * a per-row status update.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import io.reactivex.Observable;

public interface ClanMemberContract {

    interface Model extends BaseModel {


        Observable<ApiResult<ClanMemberResponse>> getMembersList(ClanMemberRequest request);

        Observable<ApiResult<Object>> getJoinClan(ClansOpsRequest request);
    }

    interface View2 extends BaseView {

        void updateMemberStatus(int position, boolean isAdded);

        void showClanMembers(ClanMemberResponse data, boolean isLoadMore);

        void hideLoading();

        void showEmpty();

        void showError(String errMsg);

        void showToast(String msg);

        void showMembersError(String message);
    }

    interface Presenter extends BasePresenter {


        void loadMembers(Gender gender, String clanId, boolean refresh);

        /**
         * position is passed beside the request rather than inside it, so the outcome can be
         * matched to a row, as updateMemberStatus expects.
         */
        void joinClan(int position, ClansOpsRequest request);
    }
}
