/*
 * Two gift panel versions, as plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Gift panel version.
 */
public enum GiftVersion {
    V1,
    V2;
}
