// Stand-in for RongCloud IMKit's IMCenter: the kit's side of the IM client. It applies the app's message
// interceptor to what is received and sent, hands received messages to the kit's receive listeners, and
// lets the kit's screens know when a message changes.
package io.rong.imkit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public enum VoiceMessageType {
        Ordinary, HighQuality
    }

    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<MessageEventListener> messageEventListeners = new CopyOnWriteArrayList<>();
    private MessageInterceptor messageInterceptor;
    private VoiceMessageType voiceMessageType = VoiceMessageType.HighQuality;
    private boolean listening;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /** What the kit's screens hear about single messages. */
    public interface MessageEventListener {
        void onReceived(Message message);

        void onRefresh(Message message);
    }

    /**
     * Package-private with no arguments, this only registers the receive hook, once, however often
     * it is called; the library's IMCenter.init is a public static method that takes the
     * application, the app key and a push switch and sets the client up.
     */
    void init() {
        if (listening) return;
        listening = true;
        RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (messageInterceptor != null && messageInterceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
                    return true;
                }
                for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
                    listener.onReceived(message, left, hasPackage, offline);
                }
                for (MessageEventListener listener : messageEventListeners) {
                    listener.onReceived(message);
                }
                return false;
            }
        });
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (!receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void addMessageEventListener(MessageEventListener listener) {
        messageEventListeners.add(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        messageEventListeners.remove(listener);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.messageInterceptor = interceptor;
    }

    public void setVoiceMessageType(VoiceMessageType type) {
        this.voiceMessageType = type;
    }

    public VoiceMessageType getVoiceMessageType() {
        return voiceMessageType;
    }


    /** Sends unless the interceptor stops it; a sent message is offered to the interceptor once more. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        if (messageInterceptor != null && messageInterceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (messageInterceptor != null) messageInterceptor.interceptOnSentMessage(m);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        if (messageInterceptor != null && messageInterceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (messageInterceptor != null) messageInterceptor.interceptOnSentMessage(m);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }

            @Override
            public void onProgress(Message m, int progress) {
                if (callback != null) callback.onProgress(m, progress);
            }

            @Override
            public void onCanceled(Message m) {
                if (callback != null) callback.onCanceled(m);
            }
        });
    }

    /** notifyUi false keeps the kit's screens and counters from hearing of the change. */
    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages, RongIMClient.OperationCallback callback, boolean notifyUi) {
        RongIMClient.getInstance().deleteRemoteMessages(type, targetId, messages, callback, notifyUi);
    }

    /** Removes the conversation from the list; notifyUi as for deleteRemoteMessages. */
    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback, boolean notifyUi) {
        RongIMClient.getInstance().removeConversation(type, targetId, notifyUi, callback);
    }

    /** Redraws the message wherever a screen shows it. */
    public void refreshMessage(Message message) {
        for (MessageEventListener listener : messageEventListeners) {
            listener.onRefresh(message);
        }
    }
}
