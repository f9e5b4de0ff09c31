/*
 * Model role for search: searchUser sends a keyword and emits an ApiResult wrapping a
 * SearchResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.SearchResponse;
import io.reactivex.Observable;

/**
 * Roles of Search.
 */
public interface SearchContract {

    interface Model extends BaseModel {
        Observable<ApiResult<SearchResponse>> searchUser(String keyword);
    }
}
