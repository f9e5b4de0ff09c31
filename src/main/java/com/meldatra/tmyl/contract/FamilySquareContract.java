/*
 * Connects a family square screen to toFamilySquare on Model, whose ToFamilySquareResponse payload
 * is the type showFamilySquare takes. View2 also has loading and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ToFamilySquareResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ToFamilySquareRequest;
import io.reactivex.Observable;

public interface FamilySquareContract {

    interface View2 extends BaseView {
        /**
         * 显示家族广场
         * 
         * @param response 家族广场响应
         */
        void showFamilySquare(ToFamilySquareResponse response);
        /**
         * 显示家族广场加载中
         */
        void showFamilySquareLoading();
        /**
         * 显示家族广场错误信息
         * 
         * @param message 错误信息
         */
        void showFamilySquareError(String message);

    }

    interface Presenter extends BaseModel {

     }

    interface Model extends BasePresenter {


        /**
         * Takes a ToFamilySquareRequest that is not passed back to the view, so the response alone
         * must carry what the screen shows.
         */
        Observable<ApiResult<ToFamilySquareResponse>> toFamilySquare(ToFamilySquareRequest request);
    }

}
