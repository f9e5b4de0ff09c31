/*
 * Serves InviteFriendHomeContract.Presenter with one no-argument call that returns the api's
 * invite-friend data observable as is, leaving subscription and error handling to the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.meldatra.tmyl.contract.InviteFriendHomeContract;

import io.reactivex.Observable;

/**
 * 邀请好友主页
 */
public class InviteFriendHomeRemote extends BaseRemote implements InviteFriendHomeContract.Presenter {

    @Override
    public Observable<ApiResult<InviteFriendHomeResponse>> getInviteFriendData() {
        return api.getInviteFriendData();
    }
}
