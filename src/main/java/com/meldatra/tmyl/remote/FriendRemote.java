/*
 * Gives MyFriendsContract.Presenter three friend operations (listing, handling an application and
 * deleting), each a direct pass-through of the caller's request to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AddFriendRequest;
import com.meldatra.tmyl.bean.request.DealFriendApplyRequest;
import com.meldatra.tmyl.bean.request.MyFriendsRequest;
import com.meldatra.tmyl.bean.response.MyFriendsResponse;
import com.meldatra.tmyl.contract.MyFriendsContract;

import io.reactivex.Observable;

public class FriendRemote extends BaseRemote implements MyFriendsContract.Presenter {
    @Override
    public Observable<ApiResult<MyFriendsResponse>> myFriends(MyFriendsRequest request) {
        return api.myFriends(request);
    }


    /**
     * This and deleteFriend both return ApiResult<Object>, giving the caller no typed payload;
     * deleteFriend takes an AddFriendRequest as its argument.
     */
    @Override
    public Observable<ApiResult<Object>> dealFriendApply(final DealFriendApplyRequest request) {
        return api.dealFriendApply(request);
    }

    @Override
    public Observable<ApiResult<Object>> deleteFriend(final AddFriendRequest request) {
        return api.deleteFriend(request);
    }
}
