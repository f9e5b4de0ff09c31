/*
 * Two Model calls return the same ListVipsResponse type. Presenter's loadVipList receives an
 * SVipVersion, and View2 shows a ListVipsResponse or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface ListVipsContract {

    interface Model extends BaseModel {
        Observable<ApiResult<ListVipsResponse>> getSVIPPageData();

        Observable<ApiResult<ListVipsResponse>> getSVIPV1_5Info();
    }

    interface View2 extends BaseView {

        void showVips(ListVipsResponse data);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {


        void loadVipList(SVipVersion version);
    }
}
