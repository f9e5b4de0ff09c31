/*
 * Loads the my-team page data with no arguments, routing getMyTeam to the api's getV2MyTeam rather
 * than a same-named method.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.MyTeamResponse;
import com.meldatra.tmyl.contract.MyTeamContract;

import io.reactivex.Observable;

public class MyTeamModel extends BaseRemote implements MyTeamContract.Model{

    /**
     *获取我的团队页面的信息
     */
    public Observable<ApiResult<MyTeamResponse>>getMyTeam(){
        return api.getV2MyTeam();
    }
}
