/*
 * Contract for the turntable. Model.getTurntable emits a TurntableVO for a LuckyDrawRequest, and
 * View2 has start, success and failure callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.bean.emums.LuckyDrawType;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import io.reactivex.Observable;

/**
 * 转盘
 */
public interface TurntableContract {
    interface Model extends BaseModel {
        Observable<ApiResult<TurntableVO>> getTurntable(LuckyDrawRequest request);
    }

    interface View2 extends BaseView {
        void onTurntableSuccess(TurntableVO data);

        void onTurntableStart();

        void onTurntableFailed(String errMsg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the LuckyDrawType enum, while getTurntable takes a LuckyDrawRequest, so the type
         * must be put into a request before the Model call.
         */
        void loadTurntable(LuckyDrawType luckyDrawType);
    }
}
