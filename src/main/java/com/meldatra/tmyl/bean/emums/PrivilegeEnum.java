/*
 * Enumerates privileges; it declares no constants, so values() is empty.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Privileges.
 */
public enum PrivilegeEnum {
    ;
}
