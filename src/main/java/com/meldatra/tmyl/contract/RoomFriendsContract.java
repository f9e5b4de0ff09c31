/*
 * Pages room friends with a PagerRequest; the result is a generic PageResponse of RoomFriends,
 * which View2 receives with isLoadMore, or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

//房间好友
public interface RoomFriendsContract {

    interface Model extends BaseModel {
        Observable<ApiResult<PageResponse<RoomFriends>>> getRoomFriends(PagerRequest request);
    }

    interface View2 extends BaseView {

        void showRoomFriends(PageResponse<RoomFriends> data,boolean isLoadMore);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
