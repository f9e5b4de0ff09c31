/*
 * Fetches the message list top tip as a MsgListTopTipVO for the message model and returns the
 * inherited api's Observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.contract.MessageContract;

import io.reactivex.Observable;

public class MsgListTopTipRepository extends BaseRemote implements MessageContract.Model {
    @Override
    public Observable<ApiResult<MsgListTopTipVO>> msgListTopTip() {
        return api.msgListTopTip();
    }
}
