/*
 * Contract for a paged prop list. Model.myProp takes a PropRequest and emits a PageResponse of
 * PropVO, and View2 shows a page, an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PropRequest;
import io.reactivex.Observable;

/**
 * 道具列表
 */
public interface PropListContract {
    interface Model extends BaseModel {
        Observable<ApiResult<PageResponse<PropVO>>> myProp(PropRequest request);
    }

    interface View2 extends BaseView {
        /**
         * The refresh flag comes before the page here, which is the reverse of the order used by
         * the other paged views in these contracts.
         */
        void showPropPage(boolean isRefresh, PageResponse<PropVO> response);

        void onPropListEmpty();

        void onPropListError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
