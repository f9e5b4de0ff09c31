/*
 * Three greeting message kinds, as plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Kind of a greeting message.
 */
public enum GreetMessageType {
    TEXT,
    VOICE,
    IMAGE;
}
