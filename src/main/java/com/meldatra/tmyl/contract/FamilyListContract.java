/*
 * Links a family list screen to queryFamilyList, declared on Model, whose FamilyListResponse
 * payload is what showFamilyList takes.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyFindListRequest;
import io.reactivex.Observable;

public interface FamilyListContract {

    /**
     * showFamilyList puts the isShowLoading flag before the data, the reverse of the order used by
     * ranking contracts such as FamilyRankContract.
     */
    interface View2 extends BaseView {
        /**
         * 显示家族列表
         * 
         * @param data 家族列表响应
         */
        void showFamilyList(boolean isShowLoading, FamilyListResponse data);
        /**
         * 显示家族列表加载中
         */
        void showFamilyListLoading();
        /**
         * 显示家族列表错误信息
         * 
         * @param message 错误信息
         */
        void showFamilyListError(String message);
    }

    interface Model extends BasePresenter {


        Observable<ApiResult<FamilyListResponse>> queryFamilyList(FamilyFindListRequest request);
    }

    /**
     * Presenter adds nothing to BaseModel.
     */
    interface Presenter extends BaseModel {


    }


}
