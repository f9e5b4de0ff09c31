// Stand-in for RongCloud IMLib's RongIMClient: an in-process IM client. Messages sent are stored in their
// conversation and reported to the send callbacks; conversations, unread counts and history come from that
// store; messages from peers are injected by the run (injectIncomingMessage), encoded and decoded through
// their registered MessageContent type, and handed to the receive listeners. A joined chat room keeps its
// sent and received messages as its history (no conversation, no unread count) until it is quit.
package io.rong.imlib;

import android.content.Context;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final RongIMClient INSTANCE = new RongIMClient();

    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static final List<StoreListener> storeListeners = new CopyOnWriteArrayList<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static TypingStatusListener typingStatusListener;
    private static Context context;
    private static String appKey;

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<Message> sentMessages = new ArrayList<>();
    private final List<String> joinedChatRooms = new ArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only records the arguments, while RongIMClient.init sets up the SDK for the given app key.
     */
    public static void init(Context appContext, String key) {
        context = appContext;
        appKey = key;
    }

    /** The stand-in's token is the user id that the connection reports; an empty token is refused. */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
            if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        INSTANCE.currentUserId = token;
        if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(token);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null) {
                messageTypes.put(tag.value(), type);
            }
        }
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (!receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    /** Lets the kit's screens and counters follow changes of the store. */
    public static void addStoreListener(StoreListener listener) {
        storeListeners.add(listener);
    }

    public static void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    /**
     * Entry point for runs and tests: delivers a message as the peer senderUserId would send it. The
     * content goes through encode() and its registered type's byte[] constructor; a persisted type is
     * stored in the conversation (counted ones raise its unread count), and the receive listeners get it.
     */
    public static Message injectIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        Message message = Message.obtain(targetId, type, decode(content));
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        int flag = flagOf(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) != 0 && (type != Conversation.ConversationType.CHATROOM || INSTANCE.joinedChatRooms.contains(targetId))) {
            INSTANCE.store(message, (flag & MessageTag.ISCOUNTED) != 0);
        }
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(message, 0, false, false);
        }
        INSTANCE.notifyStore();
        return message;
    }

    /** Entry point for runs and tests: every message sent through this client, in order. */
    public static List<Message> getSentMessages() {
        return new ArrayList<>(INSTANCE.sentMessages);
    }

    private static MessageContent decode(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = tag == null ? null : messageTypes.get(tag.value());
        // An unregistered type is logged here and passes on as the same content object, while
        // RongIMClient delivers such a message as an UnknownMessage.
        if (type == null) {
            Log.w(TAG, "message type not registered: " + content.getClass().getName());
            return content;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            return constructor.newInstance((Object) content.encode());
        } catch (Exception e) {
            throw new IllegalStateException("cannot decode " + tag.value(), e);
        }
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED : tag.flag();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) connectionStatusListener.onChanged(newStatus);
    }

    private void notifyStore() {
        for (StoreListener listener : storeListeners) {
            listener.onStoreChanged();
        }
    }

    private synchronized void store(Message message, boolean counted) {
        if (message.getMessageId() == 0) message.setMessageId(nextMessageId++);
        if (message.getUId() == null) message.setUId("uid-" + message.getMessageId());
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) return;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversations.put(key, conversation);
        }
        conversation.setLatestMessage(message);
        if (counted && !message.getReceivedStatus().isRead()) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** Stores the message as sent by the current user and reports it attached, then sent. */
    public Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        int flag = flagOf(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) != 0 && (message.getConversationType() != Conversation.ConversationType.CHATROOM
                || joinedChatRooms.contains(message.getTargetId()))) {
            store(message, false);
        }
        // These callbacks run on the calling thread before sendMessage returns, while RongIMClient
        // reports the outcome asynchronously, after the server answers.
        if (callback != null) callback.onAttached(message);
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED
                || (message.getConversationType() == Conversation.ConversationType.CHATROOM && !joinedChatRooms.contains(message.getTargetId()))) {
            notifyStore();
            if (callback != null) callback.onError(message, status != ConnectionStatusListener.ConnectionStatus.CONNECTED ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.NOT_IN_CHATROOM);
            return message;
        }
        synchronized (this) {
            sentMessages.add(message);
        }
        notifyStore();
        if (callback != null) callback.onSuccess(message);
        return message;
    }

    /** Media is not uploaded anywhere: the message is sent as it is, its progress reported as done. */
    public Message sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        return sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) {
                    callback.onProgress(m, 100);
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    /** Stores a message as received from senderUserId without handing it to the receive listeners. */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus);
        message.setSentTime(System.currentTimeMillis());
        store(message, (flagOf(content) & MessageTag.ISCOUNTED) != 0);
        notifyStore();
        if (callback != null) callback.onSuccess(message);
        return message;
    }

    public synchronized List<Message> getHistory(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public synchronized List<Conversation> getConversations(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(key(type, targetId));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        callback.onSuccess(getConversations(types));
    }

    /** Conversations whose latest message is older than timeStamp (0: from the newest), count at most. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count, Conversation.ConversationType... types) {
        List<Conversation> page = new ArrayList<>();
        for (Conversation conversation : getConversations(types)) {
            if (page.size() >= count) break;
            if (timeStamp == 0 || conversation.getSentTime() < timeStamp) page.add(conversation);
        }
        callback.onSuccess(page);
    }

    /** The newest count messages of the conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> history = getHistory(type, targetId);
        Collections.reverse(history);
        callback.onSuccess(history.size() > count ? new ArrayList<>(history.subList(0, count)) : history);
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        callback.onSuccess(findMessage(uid, 0));
    }

    private synchronized Message findMessage(String uid, int messageId) {
        for (List<Message> list : messages.values()) {
            for (Message message : list) {
                if ((uid != null && uid.equals(message.getUId())) || (uid == null && message.getMessageId() == messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message message = findMessage(null, messageId);
        if (message == null) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        message.setExtra(extra);
        if (callback != null) callback.onSuccess(true);
    }

    /**
     * Removes the given messages from the conversation; the conversation's latest message follows. notify
     * false leaves the store's listeners (screens, counters) unaware of the change.
     */
    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] toDelete, OperationCallback callback, boolean notify) {
        // Only the in-process store is edited, while RongIMClient deletes the messages on the
        // server.
        synchronized (this) {
            String key = key(type, targetId);
            List<Message> list = messages.get(key);
            if (list != null) {
                for (Message message : toDelete) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getMessageId() == message.getMessageId()) list.remove(i);
                    }
                }
                Conversation conversation = conversations.get(key);
                if (conversation != null) {
                    conversation.setLatestMessage(list.isEmpty() ? null : list.get(list.size() - 1));
                }
            }
        }
        if (notify) notifyStore();
        if (callback != null) callback.onSuccess();
    }

    /** Removes the conversation from the list (its messages stay); notify as for deleteRemoteMessages. */
    public void removeConversation(Conversation.ConversationType type, String targetId, boolean notify, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        if (notify) notifyStore();
        if (callback != null) callback.onSuccess(removed);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = getConversation(type, targetId);
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
            for (Message message : getHistory(type, targetId)) {
                message.getReceivedStatus().setRead();
            }
            notifyStore();
        }
        if (callback != null) callback.onSuccess(true);
    }

    public int getTotalUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : getConversations(types)) {
            if (conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        callback.onSuccess(getTotalUnreadCount(types));
    }

    /** needCreate makes an empty conversation when there is none yet. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate, ResultCallback<Boolean> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
            if (conversation == null && needCreate) {
                conversation = new Conversation(type, targetId);
                conversations.put(key(type, targetId), conversation);
            }
        }
        if (conversation == null) {
            if (callback != null) callback.onSuccess(false);
            return;
        }
        conversation.setTop(isTop);
        notifyStore();
        if (callback != null) callback.onSuccess(true);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus notificationStatus, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
            if (conversation == null) {
                conversation = new Conversation(type, targetId);
                conversations.put(key(type, targetId), conversation);
            }
        }
        conversation.setNotificationStatus(notificationStatus);
        notifyStore();
        if (callback != null) callback.onSuccess(notificationStatus);
    }

    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        // defMessageCount is ignored and no history is fetched on joining, while RongIMClient
        // pulls up to that many recent room messages.
        if (!joinedChatRooms.contains(roomId)) joinedChatRooms.add(roomId);
        callback.onSuccess();
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        if (!joinedChatRooms.remove(roomId)) {
            callback.onError(ErrorCode.NOT_IN_CHATROOM);
            return;
        }
        synchronized (this) {
            messages.remove(key(Conversation.ConversationType.CHATROOM, roomId));
        }
        callback.onSuccess();
    }

    /** No peer is on the line to see typing: accepted and dropped. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    public interface StoreListener {
        void onStoreChanged();
    }

    /**
     * Declares no callback here, while RongIMClient's listener is told when peers' typing status
     * changes.
     */
    public interface TypingStatusListener {
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static abstract class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, CONN_USER_BLOCKED, SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), NOT_IN_CHATROOM(23406, "not in chatroom"), RC_NET_UNAVAILABLE(30002, "not connected"),
        PARAMETER_ERROR(33003, "the parameter is error");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }
}
