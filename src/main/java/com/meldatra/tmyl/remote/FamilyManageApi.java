/*
 * Model for family management actions: setting the family jump option, setting quiet mode,
 * deleting a family and leaving one. Each of the four methods forwards its own request type to the
 * api endpoint of the same name and returns its observable. Nothing checks the requests, and no
 * call depends on another.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.DeleteFamilyRequest;
import com.meldatra.tmyl.bean.request.ExitFamilyRequest;
import com.meldatra.tmyl.bean.request.FamilyJumpSetRequest;
import com.meldatra.tmyl.bean.request.QuietModeSetRequest;
import com.meldatra.tmyl.bean.response.DeleteFamilyResponse;
import com.meldatra.tmyl.bean.response.ExitFamilyResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.bean.response.QuietModeSetResponse;
import com.meldatra.tmyl.contract.FamilyManageContract;

import io.reactivex.Observable;

public class FamilyManageApi extends BaseRemote implements FamilyManageContract.Model {
    @Override
    public Observable<ApiResult<FamilyJumpSetResponse>> familyJumpSetByFamily(FamilyJumpSetRequest request) {
        return api.familyJumpSetByFamily(request);
    }

    @Override
    public Observable<ApiResult<QuietModeSetResponse>> quietModeSet(QuietModeSetRequest request) {
        return api.quietModeSet(request);
    }

    @Override
    public Observable<ApiResult<DeleteFamilyResponse>> deleteFamily(DeleteFamilyRequest request) {
        // Deleting and exiting are separate endpoints with separate request types. This class does
        // not choose between them, so the caller decides which one applies.
        return api.deleteFamily(request);
    }

    @Override
    public Observable<ApiResult<ExitFamilyResponse>> exitFamily(ExitFamilyRequest request) {
        return api.exitFamily(request);
    }
}
