/*
 * Drives the RedEnvelopeManager singleton's queue through its listener. The listener is called
 * with the envelope to show, or null when none is left, plus a needShow flag. Each call is
 * recorded in heard and shown. @After clears the manager because its state outlives a test.
 */
package com.meldatra.tmyl.chatroom;

import com.meldatra.tmyl.message.content.RedEnvelopeMsg;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The room's red envelope queue: one envelope is current, later ones wait, a repeated id is dropped.
 */
public class RedEnvelopeManagerTest {

    private final List<RedEnvelopeMsg> heard = new ArrayList<>();
    private final List<Boolean> shown = new ArrayList<>();

    @After
    public void leaveRoom() {
        RedEnvelopeManager.getInstance().clear();
    }

    private static RedEnvelopeMsg envelope(String id) {
        RedEnvelopeMsg msg = new RedEnvelopeMsg();
        msg.setRedEnvelopeId(id);
        return msg;
    }

    private void listen() {
        // Calls are recorded in order, so index i of heard pairs with index i of shown.
        RedEnvelopeManager.getInstance().setListener((redEnvelope, needShow) -> {
            heard.add(redEnvelope);
            shown.add(needShow);
        });
    }

    @Test
    public void laterEnvelopesWaitUntilTheCurrentOneIsDone() {
        RedEnvelopeManager manager = RedEnvelopeManager.getInstance();
        listen();
        RedEnvelopeMsg first = envelope("a");
        RedEnvelopeMsg second = envelope("b");

        manager.addRedEnvelope(first, true);
        manager.addRedEnvelope(second, true);
        // A new object with the already seen id a is dropped with no listener call. After three
        // adds, heard holds only the first.
        manager.addRedEnvelope(envelope("a"), true);

        assertEquals(1, heard.size());
        assertSame(first, manager.getCurrentRedEnvelope());
        assertTrue(shown.get(0));

        // Removing the current envelope makes b current and hands it to the listener, with
        // needShow false even though b was added with true.
        manager.removeCurrentAndNext();
        assertSame(second, manager.getCurrentRedEnvelope());
        assertSame(second, heard.get(1));
        assertFalse(shown.get(1));

        // With nothing left, the listener is still called, with null, so heard gets a third entry.
        manager.removeCurrentAndNext();
        assertNull(manager.getCurrentRedEnvelope());
        assertNull(heard.get(2));
    }

    @Test
    public void aLateListenerIsShownTheCurrentEnvelopeAndLeavingTheRoomForgetsIt() {
        RedEnvelopeManager manager = RedEnvelopeManager.getInstance();
        RedEnvelopeMsg first = envelope("a");
        // No listener is set yet, so this add notifies no one. Setting one afterwards replays the
        // current envelope with needShow true, although it was added with false.
        manager.addRedEnvelope(first, false);

        listen();
        assertSame(first, heard.get(0));
        assertTrue(shown.get(0));

        manager.clear();
        assertNull(manager.getCurrentRedEnvelope());
        // After clear, id a is accepted again, so clear also forgets the ids already seen. heard
        // stays at one entry, so this add reaches no listener.
        manager.addRedEnvelope(envelope("a"), true);
        assertEquals("a", manager.getCurrentRedEnvelope().getRedEnvelopeId());
        assertEquals(1, heard.size());
    }
}
