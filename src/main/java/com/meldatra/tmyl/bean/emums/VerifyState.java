/*
 * Review outcome of an upload: still in review, passed, or rejected.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Review state of an uploaded item.
 */
public enum VerifyState {
    IN_REVIEW,
    PASS,
    REJECT;
}
