/*
 * Searches users by passing the raw keyword string to the inherited api object; this method
 * neither trims it nor checks it for null or empty.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.contract.SearchContract;

import io.reactivex.Observable;

public class UserSearchApi extends BaseRemote implements SearchContract.Model {
    @Override
    public Observable<ApiResult<SearchResponse>> searchUser(String keyword) {
        return api.searchUser(keyword);
    }
}
