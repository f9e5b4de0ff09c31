/*
 * Returns a name's index letter: the upper-case first character if it is an ASCII letter, else #.
 */
package com.comm.lib.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The index letter of a name: its first character in upper case when that is a Latin letter,
 * else "#".
 */
public class LetterUtil {

    public static String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char first = name.charAt(0);
        // Only ASCII letters count; an accented or CJK first character gives #.
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            // Locale.ROOT keeps the result from depending on the device locale, such as Turkish
            // casing of i.
            return String.valueOf(first).toUpperCase(Locale.ROOT);
        }
        return "#";
    }
}
