package com.meldatra.tmyl.bean.rxbus;

/**
 * Asks the message page to reset.
 */
public class MessagePageResetEvent {
}
