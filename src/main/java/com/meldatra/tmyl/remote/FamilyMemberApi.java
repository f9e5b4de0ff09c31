package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyMemberListRequest;
import com.meldatra.tmyl.bean.request.GiveFamilyMemberRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberListResponse;
import com.meldatra.tmyl.bean.response.GiveFamilyMemberResponse;
import com.meldatra.tmyl.contract.FamilyMemberContract;

import io.c.j_2;

/**
 * Model for the family member list and handing the family to a member.
 */
public class FamilyMemberApi extends BaseRemote implements FamilyMemberContract.Model {
    @Override
    public j_2<ApiResult<FamilyMemberListResponse>> getMemberList(FamilyMemberListRequest request) {
        return api.getMemberList(request);
    }

    @Override
    public j_2<ApiResult<GiveFamilyMemberResponse>> giveFamilyToMember(GiveFamilyMemberRequest request) {
        // The request is forwarded with no local check on the target member, so any validation
        // must come before this call.
        return api.giveFamilyToMember(request);
    }
}
