/*
 * Declares the block list screen: Model fetches a page of blocked users from a PagerRequest and
 * unblocks one by consumer id, while View2 shows a page, an empty state, errors, toasts and the
 * removal of an entry by index. The Presenter adds nothing beyond BasePresenter.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

public interface BlackListContract {

    interface Model extends BaseModel {
        Observable<ApiResult<BlackListResponse>> getBlockList(PagerRequest request);

        Observable<ApiResult<Object>> unblock(String consumerId);
    }

    interface View2 extends BaseView {

        void showBlackList(BlackListResponse data, boolean refresh);

        void showEmpty();

        void hideLoading();

        void showError(String errMsg);

        void showToast(String msg);

        void onRemoveSuccess(int index);



    }

    interface Presenter extends BasePresenter {

    }
}
