/*
 * Enumerates record detail kinds; it declares no constants, so values() is empty.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Kinds of record detail.
 */
public enum RecordDetailType {
    ;
}
