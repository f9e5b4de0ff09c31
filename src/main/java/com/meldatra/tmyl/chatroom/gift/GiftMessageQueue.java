/*
 * Holds pending gift messages grouped by sender id in a LinkedHashMap, so the sender who queued
 * first is served first and each sender's gifts come out in arrival order. addGift and
 * pollNextGift synchronize on the queue instance.
 */
package com.meldatra.tmyl.chatroom.gift;

import com.meldatra.tmyl.message.content.RoomGiftMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GiftMessageQueue {

    Map<String, List<RoomGiftMessage>> messagesBySender = new LinkedHashMap<>();

    public GiftMessageQueue() {

    }

    public List<RoomGiftMessage> getMessagesBySender(String senderId) {
        return messagesBySender.get(senderId);
    }

    /**
     * Takes the head of the first sender's list and drops that sender once its list is empty.
     * Queuing A1, B1, A2 yields A1, A2, B1, since A keeps its place while it still has gifts.
     */
    public synchronized RoomGiftMessage pollNextGift() {
        int size = messagesBySender.size();
        RoomGiftMessage roomGiftMessage = null;
        if (size > 0) {
            List<RoomGiftMessage> list = getTopList();
            if (list == null) {
                return null;
            }
            if (list.size() > 0) {
                roomGiftMessage = list.remove(0);
            }
            if (list.size() == 0) {
                messagesBySender.remove(roomGiftMessage.getSenderInfo().getId());
            }
        }
        return roomGiftMessage;
    }

    private List<RoomGiftMessage> getTopList() {
        for (String s : messagesBySender.keySet()) {
            return messagesBySender.get(s);
        }
        return null;
    }

    /**
     * A new sender goes to the end of the map, while a sender already present keeps its earlier
     * place.
     */
    public synchronized void addGift(RoomGiftMessage message) {
        List<RoomGiftMessage> list = getMessagesBySender(message.getSenderInfo().getId());
        if (list == null) {
            list = new ArrayList<>();
            list.add(message);
            messagesBySender.put(message.getSenderInfo().getId(), list);
        } else {
            list.add(message);
        }
    }

    public boolean isEmpty() {
        return messagesBySender.isEmpty();
    }
}
