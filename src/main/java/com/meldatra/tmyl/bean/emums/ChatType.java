/*
 * Private or group chat, as two plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Private or group chat.
 */
public enum ChatType {
    PERSON,
    GROUP;
}
