package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;
import com.meldatra.tmyl.contract.UserInfoTaskContract;

import io.c.j_2;

/**
 * Extends OssTokenRepository, so only getOssToken is inherited, not the no-login token call.
 */
public class UserInfoRepository extends OssTokenRepository implements UserInfoTaskContract.Model {
    @Override
    public j_2<BaseResponse<UserInfoTaskDataVO>> getUserInfoTaskData() {
        return api.getUserInfoTaskData();
    }

    public j_2<BaseResponse<PersonalMediaResponse>> photosAdd(MediaKeyRequest request) {
        return api.photosAdd(request);
    }

    public j_2<BaseResponse<PersonalMediaResponse>> photosDelete(MediaKeyRequest request) {
        return api.photosDelete(request);
    }

    /**
     * Returns the UserInfoBean from api.modifyProfile. No local state is updated here.
     */
    public j_2<BaseResponse<UserInfoBean>> modifyProfile(ChangeProfileRequest request){
        return api.modifyProfile(request);
    }
}
