/*
 * Model that queries the family week star list: the FamilyListWeekStarRequest goes unchanged to
 * the inherited api service, and its observable result is returned.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyListWeekStarRequest;
import com.meldatra.tmyl.bean.response.FamilyListWeekStarResponse;
import com.meldatra.tmyl.contract.FamilyWeekStarContract;

import io.reactivex.Observable;

public class FamilyWeekStarApi extends BaseRemote implements FamilyWeekStarContract.Model{
    @Override
    public Observable<ApiResult<FamilyListWeekStarResponse>> queryFamilyListWeek(FamilyListWeekStarRequest request) {
        return api.queryFamilyListWeek(request);
    }
}
