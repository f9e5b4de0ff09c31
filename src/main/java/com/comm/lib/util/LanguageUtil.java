/*
 * Returns the default locale as a language tag, read again on every call.
 */
package com.comm.lib.util;

import java.util.Locale;

/**
 * The Accept-Language value for requests: the default locale as a language tag, e.g. zh-CN.
 */
public class LanguageUtil {

    public static String getAcceptLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
