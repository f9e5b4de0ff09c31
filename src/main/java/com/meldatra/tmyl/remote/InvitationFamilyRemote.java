/*
 * Backs InvitationFriendJoinContract.Presenter with two calls against the inherited api: loading
 * the invitation people list and sending a family-join invitation.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InvitationFriendJoinFamilyRequest;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.contract.InvitationFriendJoinContract;

import io.reactivex.Observable;

/**
 * 邀请加入家族
 */
public class InvitationFamilyRemote extends BaseRemote implements InvitationFriendJoinContract.Presenter {
    @Override
    public Observable<ApiResult<InvitationPeopleListResponse>> getInvitationPeopleList(InvitationPeopleRequest request) {
        return api.getInvitationPeopleList(request);
    }

    /**
     * Returns ApiResult<Object>, a status wrapper with no typed body; the list call above uses the
     * same api method and request type as InvitationPeopleRemote.
     */
    @Override
    public Observable<ApiResult<Object>> getInvitationFriendJoinFamily(InvitationFriendJoinFamilyRequest request) {
        return api.getInvitationFriendJoinFamily(request);
    }
}
