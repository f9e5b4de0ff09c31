/*
 * Declares the Model calls that fetch chat info for one-to-one and group chats and that check a
 * message before it is sent. Each call returns an RxJava Observable of an ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.emums.ChatType;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.FamilyBeforeChatRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;
import com.meldatra.tmyl.message.content.MsgType;
import io.reactivex.Observable;

/**
 * Roles of ChatInfo.
 */
public interface ChatInfoContract {

    interface Model extends BaseModel {
        Observable<ApiResult<BeforeChatInfoResponse>> getSingleChatInfo(BeforeChatRequest request);

        Observable<ApiResult<FamilyBeforeChatResponse>> getGroupChatInfo(FamilyBeforeChatRequest request);

        /**
         * Takes the target id, the chat and message types, the content and two boolean ban flags,
         * and yields a BeforeSendCheckResponse.
         */
        Observable<ApiResult<BeforeSendCheckResponse>> checkBeforeSend(String targetId, ChatType chatType, MsgType msgType, String content, boolean traceBanned, boolean pureBanned);
    }
}
