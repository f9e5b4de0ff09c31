/*
 * Supplies empty onStart and onError bodies for ChatRoomCallback, leaving its other methods to
 * subclasses.
 */
package com.meldatra.tmyl.callback;

import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;

public abstract class AbstractRequestCallback<Result> implements ChatRoomCallback<Result> {

    @Override
    public void onStart() {

    }

    @Override
    public void onError(String toastMsg) {

    }
}
