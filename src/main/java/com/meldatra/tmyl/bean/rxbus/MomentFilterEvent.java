package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when the moment filter changes.
 */
public class MomentFilterEvent {
}
