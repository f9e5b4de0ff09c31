package com.meldatra.tmyl.bean.rxbus;

/**
 * Asks the one-key match state to reload.
 */
public class OneKeyStatusRefreshEvent {
}
