package com.meldatra.tmyl.contract;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.response.GreetMessageVO;

import io.reactivex.Observable;

/**
 * Contract for greeting phrases. Its presenter and model types declare methods.
 */
public interface GreetPhraseContract {

    /**
     * onPhraseListStart and onPhraseListEnd bracket the phrase request. A deletion reports only a
     * list position, which must match the view's current list.
     */
    interface View2 extends BaseView {
        /**
         * 问候语列表开始
         */
        void onPhraseListStart();
        /**
         * 问候语列表结束
         */
        void onPhraseListEnd();
        /**
         * 显示问候语
         * 
         * @param response 问候语响应
         */
        void showGreetPhrases(GreetMessageVO response);
        /**
         * 显示问候语错误信息
         * 
         * @param msg 错误信息
         */
        void showPhraseError(String msg);
        /**
         * 显示问候语提示信息
         * 
         * @param msg 提示信息
         */
        void showPhraseToast(String msg);
        /**
         * 显示问候语删除结果
         * 
         * @param position 问候语位置
         */
        void onPhraseDeleted(int position);
    }

    /**
     * getPhrases and delPhrase both return a Observable of ApiResult. delPhrase takes a
     * GetCallInfoRequest as its request type.
     */
    interface Presenter extends BaseModel {

        /**
         * 获取短语
         *
         * @return {@link Observable}<{@link ApiResult}<{@link GreetMessageVO}>>
         */
        Observable<ApiResult<GreetMessageVO>> getPhrases();

        /**
         * 删除问候语
         *
         * @param request 请求
         * @return {@link Observable}<{@link ApiResult}<{@link Object}>>
         */
        Observable<ApiResult<Object>> delPhrase(GetCallInfoRequest request);


    }

    /**
     * The phrase loading call sits on the model, not on the view. Count changes are keyed by
     * phrase id.
     */
    interface Model extends BasePresenter {

        /**
         * 短语计数变化
         * @param phraseId ID
         * @param currentPhraseCount 当前数量
         */
        void onPhraseCountChanged(String phraseId, int currentPhraseCount);

        /**
         * 短语加载中
         */
        void showPhraseLoading();
    }
}
