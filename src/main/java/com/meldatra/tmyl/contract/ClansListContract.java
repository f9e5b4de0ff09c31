/*
 * Same shape as the member contract, but for the clan list itself: Model pages clans and sends
 * join requests, Presenter loads with a refresh flag or joins at a list position, and View2
 * receives pages, an empty state, errors, toasts and per-row join status.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

public interface ClansListContract {

    interface Model extends BaseModel {


        Observable<ApiResult<ClansListResponse>> getClans(PagerRequest request);

        Observable<ApiResult<Object>> getJoinClan(ClansOpsRequest request);
    }

    interface View2 extends BaseView {

        void updateClanStatus(int position, boolean isJoin);

        void showClansList(ClansListResponse data, boolean isLoadMore);

        void showEmpty();

        void hideLoading();

        void showError(String errMsg);

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter {


        void loadClans(boolean refresh);

        void joinClan(int position, ClansOpsRequest request);
    }
}
