/*
 * Declares no constants, so values() is empty and no instance exists.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Where a face verification is asked for.
 */
public enum FaceVerifyScene {
    ;
}
