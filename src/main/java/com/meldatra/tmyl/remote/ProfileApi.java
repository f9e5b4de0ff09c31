/*
 * Model for the voice signature settings: it saves profile changes and reads the user info back,
 * both forwarded to the inherited api service. It extends OssUploadRepository, which no other
 * model in this package extends.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.VoiceSignatureSettingsContract;

import io.reactivex.Observable;

public class ProfileApi extends OssUploadRepository implements VoiceSignatureSettingsContract.Model {
    /**
     * 修改个人信息
     */
    @Override
    public Observable<ApiResult<UserInfoBean>> modifyProfile(ChangeProfileRequest request) {
        // Returns the updated UserInfoBean, so the caller gets fresh user data without a separate
        // getUserInfo call.
        return api.modifyProfile(request);
    }

    /**
     * 用户信息
     *
     * @return {@link UserInfoBean} 用户信息
     */
    @Override
    public Observable<ApiResult<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }
}
