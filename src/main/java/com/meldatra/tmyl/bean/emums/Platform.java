/*
 * Client platform; ANDROID is the only value declared.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Client platform.
 */
public enum Platform {
    ANDROID;
}
