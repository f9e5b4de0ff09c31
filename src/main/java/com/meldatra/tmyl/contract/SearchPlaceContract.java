/*
 * Place search: Model searches by keyword within a region and returns SearchPlaceBean directly
 * instead of wrapping it in ApiResult. View2 shows search results or errors, and a separate
 * showLocation receives a map LatLng.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import io.reactivex.Observable;

public interface SearchPlaceContract {

    interface Model extends BaseModel {


        Observable<SearchPlaceBean> searchPlace(String keyword, String region);
    }

    interface View2 extends BaseView {

        void showSearchResult(SearchPlaceBean data);

        void showError(String errMsg);

        void showLocation(com.tencent.mapsdk.raster.model.LatLng data);
    }

    interface Presenter extends BasePresenter {


        void requestLocation(String keyword);

        void searchPlace(String place);
    }
}
