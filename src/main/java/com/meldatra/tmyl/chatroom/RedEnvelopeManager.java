/*
 * Queues the room's red envelopes and shows one at a time through a single listener. Envelopes
 * come from a server response or a message; duplicates by id are dropped and the first becomes
 * current, while later ones wait. removeCurrentAndNext moves to the oldest waiting envelope, and
 * clear empties the queue and detaches the listener.
 */
package com.meldatra.tmyl.chatroom;

import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeManager {

    public interface RedEnvelopeListener {
        public void onRedEnvelopeChanged(RedEnvelopeMsg redEnvelope, boolean needShow);
    }

    /**
     * Created lazily with double-checked locking in getInstance.
     */
    private static RedEnvelopeManager instance;

    private RedEnvelopeListener listener;
    private List<RedEnvelopeMsg> redEnvelopes = new ArrayList<>();
    private RedEnvelopeMsg currentRE;

    public static RedEnvelopeManager getInstance() {
        if (instance == null) {
            synchronized (RedEnvelopeManager.class) {
                if (instance == null) {
                    instance = new RedEnvelopeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replays the current envelope with needShow true, so a newly attached listener shows one that
     * was already pending.
     */
    public void setListener(RedEnvelopeListener listener) {
        this.listener = listener;
        if (currentRE != null && listener != null) {
            listener.onRedEnvelopeChanged(currentRE, true);
        }
    }

    /**
     * Copies the response fields into a message and queues it with needShow true.
     */
    public void addFromResponse(GetRedEnvelopeResponse response) {
        RedEnvelopeMsg redEnvelopeMsg = new RedEnvelopeMsg();
        redEnvelopeMsg.setSenderAvatar(response.getAvatar());
        redEnvelopeMsg.setCoins(response.getCoins());
        redEnvelopeMsg.setRoomId(response.getRoomId());
        redEnvelopeMsg.setSenderName(response.getName());
        redEnvelopeMsg.setRedEnvelopeId(response.getRedEnvelopeId());
        redEnvelopeMsg.setRedEnvelopeType(response.getRedEnvelopeType());
        redEnvelopeMsg.setRedEnvelopeUser(response.getRedEnvelopeUser());
        redEnvelopeMsg.setSeconds(response.getSeconds());
        redEnvelopeMsg.setSubtitle(response.getText());
        redEnvelopeMsg.setTitle(response.getTitle());
        redEnvelopeMsg.setRedEnvelopeTime(response.getRedEnvelopeTime());
        redEnvelopeMsg.setSendTimestamp(response.getSendTimestamp());

        addRedEnvelope(redEnvelopeMsg, true);
    }

    /**
     * Duplicate ids are ignored without changing the receiving time; stored ids must be non-null
     * because equals is called on them. A new envelope notifies only when none is current;
     * otherwise it waits in the list.
     */
    public void addRedEnvelope(RedEnvelopeMsg redEnvelope, boolean needShow) {
        for (RedEnvelopeMsg envelope : redEnvelopes) {
            if (envelope.getRedEnvelopeId().equals(redEnvelope.getRedEnvelopeId())) {
                return;
            }
        }
        redEnvelope.setReceivingTime(System.currentTimeMillis());
        redEnvelopes.add(redEnvelope);

        if (currentRE != null) {
            return;
        }

        currentRE = redEnvelope;

        if (listener != null) {
            listener.onRedEnvelopeChanged(currentRE, needShow);
        }
    }

    public RedEnvelopeMsg getCurrentRedEnvelope() {
        return currentRE;
    }

    public void clear() {
        if (redEnvelopes != null) {
            redEnvelopes.clear();
        }
        currentRE = null;
        listener = null;
    }

    /**
     * The next envelope is index 0, the oldest waiting, since adds append; the listener gets null
     * with needShow false when the list is empty.
     */
    public void removeCurrentAndNext() {
        if (currentRE != null) {
            redEnvelopes.remove(currentRE);
        }
        currentRE = null;
        if (!redEnvelopes.isEmpty()) {
            currentRE = redEnvelopes.get(0);
        }

        if (listener != null) {
            listener.onRedEnvelopeChanged(currentRE, false);
        }

    }

}
