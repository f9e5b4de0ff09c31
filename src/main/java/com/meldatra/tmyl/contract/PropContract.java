/*
 * Declares a Model that returns a page of PropVO items for a PropRequest, an empty presenter, and
 * a view that receives each page with a refresh flag. The view also has loading and error
 * callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import io.reactivex.Observable;

/**
 * Roles of Prop.
 */
public interface PropContract {

    interface Model extends BaseModel {
        Observable<ApiResult<PageResponse<PropVO>>> getProps(PropRequest request);
    }

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void showPropError(String message);

        void showPropLoading();

        void showProps(boolean refresh, PageResponse<PropVO> pageResponse);
    }
}
