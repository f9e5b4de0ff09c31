/*
 * Three versions of the super VIP page, from 1.0 to 2.0.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Super VIP page version.
 */
public enum SVipVersion {
    V1_0,
    V1_5,
    V2_0;
}
