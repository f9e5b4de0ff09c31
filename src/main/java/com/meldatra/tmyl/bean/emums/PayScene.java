/*
 * Enumerates payment scenes; it declares no constants, so values() is empty.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Payment scenes.
 */
public enum PayScene {
    ;
}
