/*
 * Normalises address strings; null and "" come back unchanged, so callers still have to handle
 * them.
 */
package com.meldatra.tmyl.utils;

import android.text.TextUtils;

public class UrlUtils {

    /**
     * Gives a clean full address: surrounding blanks are cut, and a scheme-relative "//host/..."
     * gets "https:". Empty stays as it is. Formatting twice gives the same result.
     */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = url.trim();
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
