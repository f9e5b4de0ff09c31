/*
 * Covers a friends list with removal and application handling. Model declares loadMyFriends and
 * deleteFriend2. Presenter declares myFriends, dealFriendApply and deleteFriend, and each returns
 * an Observable of ApiResult. View2 receives the list, loading states, an empty state, error and
 * toast messages, and per-row added or removed callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyFriendsResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AddFriendRequest;
import com.meldatra.tmyl.bean.request.DealFriendApplyRequest;
import com.meldatra.tmyl.bean.request.MyFriendsRequest;
import io.reactivex.Observable;

public interface MyFriendsContract {

    interface View2 extends BaseView {
        /**
         * 显示我的朋友
         * 
         * @param response 我的朋友响应
         * @param isShowLoading 是否显示加载中
         */
        void showMyFriends(MyFriendsResponse response, boolean isShowLoading);
        /**
         * 显示我的朋友加载中
         */
        void showMyFriendsLoading();
        /**
         * 隐藏我的朋友加载中
         */
        void hideMyFriendsLoading();
        /**
         * 显示我的朋友为空
         */
        void showMyFriendsEmpty();
        /**
         * 显示我的朋友错误信息
         * 
         * @param message 错误信息
         */
        void showMyFriendsError(String message);
        /**
         * 显示我的朋友提示信息
         * 
         * @param message 提示信息
         */
        void showMyFriendsToast(String message);
        /**
         * 显示我的朋友移除结果
         * 
         * @param position 朋友位置
         */
        void onFriendRemoved(int position);
        /**
         * 显示我的朋友添加结果
         * 
         * @param position 朋友位置
         */
        void onFriendAdded(int position);
    }

    interface Model extends BasePresenter {


        /**
         * Takes an int tab, so one load method serves more than one list tab, and a refresh flag.
         */
        void loadMyFriends(int tab, boolean refresh);

        /**
         * Takes the row position along with the id, matching the position that onFriendRemoved
         * takes. deleteFriend itself takes an AddFriendRequest and no position.
         */
        void deleteFriend2(String id, int position);
    }

    interface Presenter extends BaseModel {



        Observable<ApiResult<MyFriendsResponse>> myFriends(MyFriendsRequest request);

        Observable<ApiResult<Object>> dealFriendApply(DealFriendApplyRequest request);

        Observable<ApiResult<Object>> deleteFriend(AddFriendRequest request);
    }


}
