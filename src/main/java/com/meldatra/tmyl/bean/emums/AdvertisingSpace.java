/*
 * Four places an advertisement can appear, as plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Where an advertisement is shown.
 */
public enum AdvertisingSpace {
    DYNAMIC_LIST,
    MAILBOX_LIST,
    PARTY,
    TASK_REWARD_POPUP;
}
