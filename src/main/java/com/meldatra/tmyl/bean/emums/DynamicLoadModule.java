/*
 * Two run-time loaded modules, as plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Module whose native package is loaded at run time.
 */
public enum DynamicLoadModule {
    NEPLAYER,
    BEAUTY;
}
