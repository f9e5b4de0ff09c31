package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.contract.MediaChoseContract;

import io.c.j_2;

/**
 * Extends OssUploadRepository, so callers also get both OSS token calls.
 */
public class PersonalMediaRepository extends OssUploadRepository implements MediaChoseContract.Model {

    public j_2<BaseResponse<PersonalMediaResponse>> photosAdd(MediaKeyRequest request) {
        return api.photosAdd(request);
    }

    public j_2<BaseResponse<PersonalMediaResponse>> photosDelete(MediaKeyRequest request) {
        return api.photosDelete(request);
    }
}
