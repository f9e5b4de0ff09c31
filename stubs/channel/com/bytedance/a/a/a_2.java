/*
 * Stand-in for ByteDance's channel reader (the app calls it under its shrunk name
 * com.bytedance.a.a.a_2), which reads the channel a packaging tool wrote into the signed APK. No
 * such APK is built here, so there is no channel: getChannel returns null.
 */
package com.bytedance.a.a;

import android.content.Context;

public class a_2 {
    public static String getChannel(Context context) {
        return null;
    }
}
