/*
 * Model for family membership: it lists the members and gives the family to a member, each by
 * forwarding the request to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyMemberListRequest;
import com.meldatra.tmyl.bean.request.GiveFamilyMemberRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberListResponse;
import com.meldatra.tmyl.bean.response.GiveFamilyMemberResponse;
import com.meldatra.tmyl.contract.FamilyMemberContract;

import io.reactivex.Observable;

public class FamilyMemberApi extends BaseRemote implements FamilyMemberContract.Model {
    @Override
    public Observable<ApiResult<FamilyMemberListResponse>> getMemberList(FamilyMemberListRequest request) {
        return api.getMemberList(request);
    }

    @Override
    public Observable<ApiResult<GiveFamilyMemberResponse>> giveFamilyToMember(GiveFamilyMemberRequest request) {
        // Takes its own GiveFamilyMemberRequest rather than the list request above, and returns a
        // typed GiveFamilyMemberResponse.
        return api.giveFamilyToMember(request);
    }
}
