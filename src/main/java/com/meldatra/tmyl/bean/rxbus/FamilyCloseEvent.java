package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when the family screens should close.
 */
public class FamilyCloseEvent {
}
