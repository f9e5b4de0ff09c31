/*
 * Declares an empty presenter type and the view callbacks that the chat screen receives.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;

/**
 * Roles of the chat screen: the chat info of a private or a family chat, and the error that
 * closes it.
 */
public interface ChatContract {

    interface ChatPresenterContract extends BasePresenter {
    }

    interface ChatView extends BaseView {

        /**
         * Private chats and family chats each have their own response type and callback.
         */
        void onBeforeChatInfo(BeforeChatInfoResponse chatInfo);

        void onFamilyBeforeChat(FamilyBeforeChatResponse chatResponse);

        /**
         * showFinishDialog and showRemoveDialog both receive a numeric code together with its
         * message text.
         */
        void showFinishDialog(int code, String message);

        void showRemoveDialog(int code, String message);
    }
}
