/*
 * Account role; NORMAL is the only value declared.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Account role.
 */
public enum Role {
    NORMAL;
}
