/*
 * Enumerates the ways the grades page is shown; it declares no constants, so values() is empty.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * How the user's grades page is shown.
 */
public enum MyGradesShowType {
    ;
}
