/*
 * A first-in, first-out list of IM messages whose two synchronized methods add at the tail and
 * take from the head, giving null when empty.
 */
package com.meldatra.tmyl.chatroom;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class PendingMessageQueue {
    private List<Message> messages = new ArrayList<>();

    public synchronized Message pollMessage() {
        return messages.size() > 0 ? messages.remove(0) : null;
    }

    public synchronized void addMessage(Message message) {
        messages.add(message);
    }
}
