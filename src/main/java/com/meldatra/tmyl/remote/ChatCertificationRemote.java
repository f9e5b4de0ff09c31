/*
 * Implements ChatCertificationContract.Presenter by returning the inherited api's
 * chatCertification observable as is, leaving subscription and threading to the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.ChatCertificationVO;
import com.meldatra.tmyl.contract.ChatCertificationContract;

import io.reactivex.Observable;

public class ChatCertificationRemote extends BaseRemote implements ChatCertificationContract.Presenter {
    @Override
    public Observable<ApiResult<ChatCertificationVO>> chatCertification() {
        return api.chatCertification();
    }
}
