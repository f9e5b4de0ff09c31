/*
 * Two kinds of lucky draw: a spinning turntable or smashing eggs.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Kind of lucky draw.
 */
public enum LuckyDrawType {
    TURNTABLE,
    SMASH_EGG;
}
