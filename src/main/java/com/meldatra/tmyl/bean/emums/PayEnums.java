package com.meldatra.tmyl.bean.emums;

/**
 * Payment ways.
 */
public enum PayEnums {
    ;
}
