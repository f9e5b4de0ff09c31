package com.meldatra.tmyl.view.activity.family;


/**
 * The chat square shown floating over a room.
 */
public class FloatChatSquareActivity extends ChatSquareActivity {
}
