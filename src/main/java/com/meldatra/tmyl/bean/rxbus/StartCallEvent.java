package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when a call starts.
 */
public class StartCallEvent {
}
