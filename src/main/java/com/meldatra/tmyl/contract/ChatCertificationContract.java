/*
 * Pairs a single parameterless request for chat certification data with View2 callbacks for the
 * result, loading and error. The ChatCertificationVO payload of chatCertification is the type
 * showChatCertification takes, so the result can go to the view unchanged. Model adds nothing to
 * BasePresenter.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.ChatCertificationVO;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface ChatCertificationContract {

    interface View2 extends BaseView {
        /**
         * 显示聊天认证
         * 
         * @param response 聊天认证响应
         */
        void showChatCertification(ChatCertificationVO response);
        /**
         * 显示聊天认证加载中
         */
        void showChatCertificationLoading();
        /**
         * 显示聊天认证错误信息
         * 
         * @param e 错误信息
         */
        void showChatCertificationError(String e);
    }

    interface Presenter extends BaseModel {
        Observable<ApiResult<ChatCertificationVO>> chatCertification();
    }

    interface Model extends BasePresenter {


    }

}
