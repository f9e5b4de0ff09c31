package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when the screen locks during a call.
 */
public class LockScreenEvent {
}
