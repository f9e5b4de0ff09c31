package com.meldatra.tmyl.contract;

import android.widget.TextView;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;

import io.reactivex.Observable;

/**
 * Contract for moments. Unlike most contracts here, its presenter and model types declare methods.
 */
public interface MomentContract {

    /**
     * The praise, count and style callbacks receive the TextView to update, which ties each result
     * to the widget that asked for it. showMomentHome also carries a loading flag.
     */
    interface View2 extends BaseView {
        /**
         * 显示点赞结果
         * 
         * @param textView          点赞文本视图
         * @param response          点赞响应
         */
        void showPraiseResult(TextView textView, PraiseBean response);

        /**
         * 显示主页
         *
         * @param response          响应
         * @param isShowLoading     是否显示加载中
         */
        void showMomentHome(MomentHomeResponse response, boolean isShowLoading);

        /**
         * 显示加载中
         */
        void showMomentLoading();

        /**
         * 绑定显示数量
         * @param textView          文本视图
         * @param s                 数量
         */
        void bindMomentCount(TextView textView, String s);


        /**
         * 显示错误
         * @param e                 错误
         */
        void showMomentError(String e);


        /**
         * 显示提示
         * @param e                 提示
         */
        void showMomentToast(String e);


        /**
         * 应用文本视图样式
         *
         * @param textView 文本视图
         */
        void applyMomentStyle(TextView textView);

        /**
         * 位置变化
         *
         * @param position 位置
         */
        void onMomentPositionChanged(int position);

        void onMomentError(String message);
    }

    /**
     * Each method returns a Observable of ApiResult for the caller to handle. momentFilter takes a filter
     * request; praiseCmt and block take a plain string id.
     */
    interface Presenter extends BaseModel {

        /**
         * 时刻列表
         *
         * @param request 请求
         * @return {@link Observable}<{@link ApiResult}<{@link MomentHomeResponse}>>
         */
        Observable<ApiResult<MomentHomeResponse>> momentFilter(MomentWithFilterRequest request);

        /**
         * 点赞
         * @param id id
         *
         * @return {@link Observable}<{@link ApiResult}<{@link PraiseBean}>>
         */
        Observable<ApiResult<PraiseBean>> praiseCmt(String id);

        /**
         * 阻止
         *
         * @param userId 用户 id
         * @return {@link Observable}<{@link ApiResult}<{@link Object}>>
         */
        Observable<ApiResult<Object>> block(String userId);

    }

    /**
     * Text binding, likes and comment counts are handled here. Likes and counts are keyed by
     * comment id, so each change applies only to the moment with that id.
     */
    interface Model extends BasePresenter {

        /**
         * 应用时刻的文本
         * @param textView  文本视图
         * @param s         文本
         */
        void bindMomentText(TextView textView, String s);

        /**
         * 点赞
         * @param cmtId    id
         * @param isPraise 是否点赞
         */
        void onMomentLiked(String cmtId, boolean isPraise);

        /**
         * 评论数量
         * @param cmtId            id
         * @param currentCommCount 当前评论数
         */
        void onMomentCommentCount(String cmtId, int currentCommCount);
    }
}
