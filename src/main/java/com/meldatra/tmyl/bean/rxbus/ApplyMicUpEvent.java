package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when a user applies to go on mic.
 */
public class ApplyMicUpEvent {
}
