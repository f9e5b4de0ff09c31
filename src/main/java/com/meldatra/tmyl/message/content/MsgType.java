/*
 * Lists three message kinds, TEXT, IMAGE and VOICE, with no other data.
 */
package com.meldatra.tmyl.message.content;

public enum MsgType {
    TEXT,
    IMAGE,
    VOICE
}
