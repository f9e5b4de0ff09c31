/*
 * Backs the user info task model. Because it extends OssTokenRepository, one object can fetch an
 * upload token, add or delete photos and save profile edits, each through the inherited api. Only
 * getUserInfoTaskData carries @Override.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;
import com.meldatra.tmyl.contract.UserInfoTaskContract;

import io.reactivex.Observable;

public class UserInfoRepository extends OssTokenRepository implements UserInfoTaskContract.Model {
    @Override
    public Observable<ApiResult<UserInfoTaskDataVO>> getUserInfoTaskData() {
        return api.getUserInfoTaskData();
    }

    public Observable<ApiResult<PersonalMediaResponse>> photosAdd(MediaKeyRequest request) {
        return api.photosAdd(request);
    }

    public Observable<ApiResult<PersonalMediaResponse>> photosDelete(MediaKeyRequest request) {
        return api.photosDelete(request);
    }

    /**
     * Returns a UserInfoBean rather than an untyped result, so the caller receives profile data in
     * the response to the change request.
     */
    public Observable<ApiResult<UserInfoBean>> modifyProfile(ChangeProfileRequest request){
        return api.modifyProfile(request);
    }
}
