/*
 * Forwards a member list request to the api field inherited from PartyRoomApi rather than directly
 * from BaseRemote, and returns the Observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.contract.MemberListContract;

import io.reactivex.Observable;

public class MemberListRemote extends PartyRoomApi implements MemberListContract.MemberListModel {


    @Override
    public Observable<ApiResult<MemberListResponse>> getMemberList(MemberListRequest request) {
        return api.getMemberList(request);
    }

}
