package com.meldatra.tmyl.chatroom.callback;

/**
 * Result of a room request: onStart when it goes out, then either onSuccess with the result or
 * onError with the message to show.
 */
public interface ChatRoomCallback<T> {

    void onStart();

    void onSuccess(T obj);

    void onError(String errorMsg);

    /**
     * A failed request reported under its other name; it reaches onError.
     */
    default void onFail(String errorMsg) {
        onError(errorMsg);
    }
}
