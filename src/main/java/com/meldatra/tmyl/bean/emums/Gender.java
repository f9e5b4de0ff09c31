/*
 * Two genders, as plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * A user's gender.
 */
public enum Gender {
    MALE,
    FEMALE;
}
