/*
 * Routes gift messages to a list of GiftFrameLayout slots. A gift matching one that a frame is
 * already showing only updates that frame's count. Otherwise it is queued in GiftMessageQueue, and
 * the first frame that is not animating plays the next queued gift. When a frame's animation ends
 * it polls the queue again, so a frame keeps draining gifts until the queue is empty.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meldatra.tmyl.message.content.RoomGiftMessage;

import java.util.ArrayList;
import java.util.List;

public class GiftFrameManager {

    List<GiftFrameLayout> frameLayouts = new ArrayList<>();

    GiftMessageQueue messageQueue = new GiftMessageQueue();

    public GiftFrameManager() {

    }

    public void addFrameLayout(GiftFrameLayout layout) {
        frameLayouts.add(layout);
    }

    public void enqueueGift(RoomGiftMessage roomGiftMessage){
        GiftFrameLayout frame = findShowingFrame(roomGiftMessage);
        if (frame != null) {
            frame.updateGiftCount(roomGiftMessage.getGiftCount(),true);
        } else {
            messageQueue.addGift(roomGiftMessage);
            showNextGift();
        }
    }

    public void showNextGift() {
        GiftFrameLayout frameLayout = findIdleFrame();
        if (frameLayout != null) {
            showQueuedGift(frameLayout);
        }
    }

    private GiftFrameLayout findShowingFrame(RoomGiftMessage message) {
        for (GiftFrameLayout frame : frameLayouts) {
            if (frame.isShowing() && frame.isSameGift(message)) {
                return frame;
            }
        }
        return null;
    }

    private GiftFrameLayout findIdleFrame() {
        for (GiftFrameLayout frame : frameLayouts) {
            if (!frame.isAnimating()) {
                return frame;
            }
        }
        return null;
    }

    public void showQueuedGift(final GiftFrameLayout frameLayout) {
        // The polled gift is not always the one just enqueued, because the queue serves the
        // earliest sender first. An empty queue returns before the frame is touched.
        RoomGiftMessage giftMessage = messageQueue.pollNextGift();
        if (giftMessage == null) {
            return;
        }
        frameLayout.setModel(giftMessage);
        frameLayout.startGiftAnimation().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Locks the same monitor as GiftMessageQueue's synchronized methods, so the
                // emptiness check and the nested poll do not interleave with addGift. The lock is
                // reentrant, so the nested synchronized poll does not block.
                synchronized (messageQueue) {
                    if (!messageQueue.isEmpty()) {
                        showQueuedGift(frameLayout);
                    }
                }
            }
        });
    }
}
