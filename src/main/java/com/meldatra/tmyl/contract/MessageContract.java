package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import io.reactivex.Observable;

/**
 * Roles of Message.
 */
public interface MessageContract {

    interface MessageContractView extends BaseView {
    }

    interface Model extends BaseModel {
        Observable<ApiResult<MsgListTopTipVO>> msgListTopTip();
    }
}
