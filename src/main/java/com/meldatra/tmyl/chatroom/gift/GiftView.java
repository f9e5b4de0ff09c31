/*
 * A vertical LinearLayout that holds viewCount gift frames and hands each gift message to a
 * GiftFrameManager. init() creates the manager and the frames, so it must run before showGift.
 * setViewCount only takes effect if called before init.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meldatra.tmyl.message.content.RoomGiftMessage;

public class GiftView extends LinearLayout {

    GiftFrameManager animationManager;
    private boolean isInit;
    private int viewCount = 1;

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Values below 1 throw, so at least one frame always exists.
     */
    public void setViewCount(int viewCount) {
        if (viewCount < 1) {
            throw new IllegalArgumentException("viewCount 不能小于1");
        }
        this.viewCount = viewCount;
    }

    private void addFrames() {
        for (int i = 0; i < viewCount; i++) {
            GiftFrameLayout frame = new GiftFrameLayout(getContext());
            // INVISIBLE keeps each frame's layout space while nothing is playing.
            frame.setVisibility(View.INVISIBLE);
            animationManager.addFrameLayout(frame);
            addView(frame);
        }
    }

    public void init() {
        // isInit stops repeat calls from adding a second set of frames or a new manager.
        if (!isInit) {
            animationManager = new GiftFrameManager();
            setOrientation(VERTICAL);
            addFrames();
            isInit = true;
        }
    }

    /**
     * 展示礼物
     */
    public void showGift(RoomGiftMessage roomGiftMessage) {
        animationManager.enqueueGift(roomGiftMessage);
    }
}
