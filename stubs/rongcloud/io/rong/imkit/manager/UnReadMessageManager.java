// Stand-in for RongCloud IMKit's UnReadMessageManager: tells observers the total unread count of their
// conversation types whenever the store changes.
package io.rong.imkit.manager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, RongIMClient.StoreListener> observers = new HashMap<>();

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /** The observer hears the current count at once, then after every change of the store. */
    public synchronized void addObserver(final Conversation.ConversationType[] types, final IUnReadMessageObserver observer) {
        RongIMClient.StoreListener listener = new RongIMClient.StoreListener() {
            @Override
            public void onStoreChanged() {
                observer.onCountChanged(RongIMClient.getInstance().getTotalUnreadCount(types));
            }
        };
        RongIMClient.StoreListener old = observers.put(observer, listener);
        if (old != null) RongIMClient.removeStoreListener(old);
        RongIMClient.addStoreListener(listener);
        observer.onCountChanged(RongIMClient.getInstance().getTotalUnreadCount(types));
    }
}
