/*
 * Model for chat preparation: it fetches the before-chat info for a one-to-one chat or for a group
 * chat, and it asks for a check on a message before it is sent. Each method forwards to the
 * inherited api service and returns that observable unchanged. Only the send check builds its own
 * request object.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.emums.ChatType;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.FamilyBeforeChatRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckRequest;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;
import com.meldatra.tmyl.contract.ChatInfoContract;
import com.meldatra.tmyl.message.content.MsgType;

import io.reactivex.Observable;

public class ChatInfoApi extends BaseRemote implements ChatInfoContract.Model {
    @Override
    public Observable<ApiResult<BeforeChatInfoResponse>> getSingleChatInfo(BeforeChatRequest request) {
        // The single and group variants take different request types and return different response
        // types, so each caller uses the method that matches its chat.
        return api.getSingleChatInfo(request);
    }

    @Override
    public Observable<ApiResult<FamilyBeforeChatResponse>> getGroupChatInfo(FamilyBeforeChatRequest request) {
        return api.getGroupChatInfo(request);
    }

    @Override
    public Observable<ApiResult<BeforeSendCheckResponse>> checkBeforeSend(String targetId,
                                                                   ChatType chatType,
                                                                   MsgType msgType,
                                                                   String content,
                                                                   boolean traceBanned,
                                                                   boolean pureBanned) {
        // Packs the six arguments into a BeforeSendCheckRequest in constructor order. The two
        // trailing booleans share a type, so swapping traceBanned and pureBanned here would still
        // compile but send the flags reversed.
        return api.beforeSendCheck(new BeforeSendCheckRequest(
                targetId,
                chatType,
                msgType,
                content,
                traceBanned,
                pureBanned
        ));
    }
}
