/*
 * Why an SMS code is requested: to bind a mobile number or to log in.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Purpose of an SMS code.
 */
public enum SmsVerType {
    BIND_MOBILE,
    LOGIN;
}
