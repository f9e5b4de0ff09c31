/*
 * Links a chat room screen's start, end and error callbacks with one request, anchorVerifyStep2,
 * which is declared on the interface that extends BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import io.reactivex.Observable;

public interface ChatRoomContract {

    interface View2 extends BaseView {
        /**
         * 聊天室开始
         */
        void onChatRoomStart();

        /**
         * 聊天室结束
         */
        void onChatRoomEnd();

        /**
         * 显示聊天室错误信息
         * 
         * @param e 错误信息
         */
        void showChatRoomError(String e);

    }

    interface Presenter extends BaseModel {
        /**
         * Returns ApiResult<Object>, so success carries no typed data; View2 offers no callback
         * that takes a result, only start, end and error.
         */
        Observable<ApiResult<Object>> anchorVerifyStep2(AnchorVerifyRequest request);
    }

    interface Model extends BasePresenter {

    }

}
