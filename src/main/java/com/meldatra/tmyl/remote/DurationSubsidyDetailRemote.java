/*
 * Feeds DurationSubsidyContract2.Model with two independent pass-through calls to the inherited
 * api: the subsidy details for a given request, and a list of month strings.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.DurationSubsidyDetailRequest;
import com.meldatra.tmyl.bean.response.DurationSubsidyDetailsVO;
import com.meldatra.tmyl.contract.DurationSubsidyContract2;

import io.reactivex.Observable;

import java.util.List;

public class DurationSubsidyDetailRemote extends BaseRemote implements DurationSubsidyContract2.Model {

    @Override
    public Observable<ApiResult<DurationSubsidyDetailsVO>> getFindDurationSubsidyDetails(final DurationSubsidyDetailRequest request) {

        return api.getFindDurationSubsidyDetails(request);
    }

    /**
     * Takes no arguments; the month list comes back as the server sends it, with no sorting or
     * filtering here.
     */
    @Override
    public Observable<ApiResult<List<String>>> getMonths() {
        return api.getMonths();
    }
}
