package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.contract.MessageContract;

import io.c.j_2;

/**
 * Each call goes straight to api.msgListTopTip(). Nothing is cached here.
 */
public class MsgListTopTipRepository extends BaseRemote implements MessageContract.Model {
    @Override
    public j_2<BaseResponse<MsgListTopTipVO>> msgListTopTip() {
        return api.msgListTopTip();
    }
}
