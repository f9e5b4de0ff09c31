/*
 * A KTV song in the list is either ordered or still downloading.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * State of a KTV song in the list.
 */
public enum PlayStatus {
    ORDER,
    DOWNLOADING;
}
