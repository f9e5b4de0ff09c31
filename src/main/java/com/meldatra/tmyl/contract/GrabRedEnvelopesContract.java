/*
 * Links grabbing a voice-party red envelope to its view. Model's grabRedEnvelope takes an id.
 * Presenter's grabVoicePartyRedEnvelope takes a full request and yields the
 * GrabRedEnvelopesResponse that showGrabRedEnvelopesResult accepts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GrabVoicePartyRedEnvelopesRequest;
import io.reactivex.Observable;

public interface GrabRedEnvelopesContract {

    interface View2 extends BaseView {
        /**
         * 显示抢红包结果
         * 
         * @param result 抢红包响应
         */
        void showGrabRedEnvelopesResult(GrabRedEnvelopesResponse result);
        /**
         * 显示抢红包加载中
         */
        void showGrabLoading();
        /**
         * 显示抢红包错误信息
         * 
         * @param message 错误信息
         */
        void showGrabError(String message);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<GrabRedEnvelopesResponse>> grabVoicePartyRedEnvelope(GrabVoicePartyRedEnvelopesRequest request);
    }

    interface Model extends BasePresenter {



        /**
         * Accepts only a String id, while grabVoicePartyRedEnvelope takes a
         * GrabVoicePartyRedEnvelopesRequest; the contract does not declare how one becomes the
         * other.
         */
        void grabRedEnvelope(String id);
    }

}
