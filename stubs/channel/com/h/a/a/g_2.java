/*
 * Stand-in for a second channel reader (the app calls it under its shrunk name com.h.a.a.g_2),
 * which reads the channel a packaging tool wrote into the signed APK. No such APK is built here,
 * so there is no channel: getChannel returns null.
 */
package com.h.a.a;

import android.content.Context;

public class g_2 {
    public static String getChannel(Context context) {
        return null;
    }
}
