/*
 * Pairs a view that shows the top tip of the message list with a Model whose single call, taking
 * no arguments, fetches that tip as an Observable of ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import io.reactivex.Observable;

/**
 * Roles of the message list: the tip shown above it.
 */
public interface MessageContract {

    interface MessageContractView extends BaseView {

        void showTopTip(MsgListTopTipVO msgListTopTipVO);
    }

    interface Model extends BaseModel {
        Observable<ApiResult<MsgListTopTipVO>> msgListTopTip();
    }
}
