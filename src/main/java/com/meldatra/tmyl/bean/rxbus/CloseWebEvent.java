package com.meldatra.tmyl.bean.rxbus;

/**
 * Asks the open web page screen to close.
 */
public class CloseWebEvent {
}
