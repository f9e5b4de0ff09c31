/*
 * Supplies GroupMemberContract.Presenter with two independent lookups, the family-room friend list
 * and the room member list, each forwarding the caller's request to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.request.RoomMembersRequest;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.contract.GroupMemberContract;

import io.reactivex.Observable;

public class FamilyRoomRemote extends BaseRemote implements GroupMemberContract.Presenter {
    @Override
    public Observable<ApiResult<GroupMemberListResponse>> getFamilyRoomFriend(GroupMemberListRequest request) {
        return api.getFamilyRoomFriend(request);
    }

    /**
     * Uses RoomMembersRequest and MemberListResponse, types distinct from the friend lookup above,
     * so the two results cannot be swapped for each other.
     */
    @Override
    public Observable<ApiResult<MemberListResponse>> roomMembers(RoomMembersRequest request) {
        return api.roomMembers(request);
    }
}
