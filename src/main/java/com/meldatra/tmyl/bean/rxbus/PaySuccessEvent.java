package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when a payment succeeds.
 */
public class PaySuccessEvent {
}
