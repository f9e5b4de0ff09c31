/*
 * Adds photo add and delete calls to the media chooser model, on top of the token requests
 * inherited from OssUploadRepository. Both calls take a MediaKeyRequest and return a
 * PersonalMediaResponse. UserInfoRepository forwards the same two api calls.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.contract.MediaChoseContract;

import io.reactivex.Observable;

public class PersonalMediaRepository extends OssUploadRepository implements MediaChoseContract.Model {

    public Observable<ApiResult<PersonalMediaResponse>> photosAdd(MediaKeyRequest request) {
        return api.photosAdd(request);
    }

    public Observable<ApiResult<PersonalMediaResponse>> photosDelete(MediaKeyRequest request) {
        return api.photosDelete(request);
    }
}
