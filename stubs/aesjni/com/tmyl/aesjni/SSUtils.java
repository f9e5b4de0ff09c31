/*
 * Stand-in for the app's native key library (com.tmyl.aesjni.SSUtils, a JNI library). It holds no
 * key of its own: getSecureKey returns the Java system property "aesjni.secure.key" (null when it
 * is not set), e.g. -Daesjni.secure.key=<the key the server stand-in uses>.
 */
package com.tmyl.aesjni;

import android.content.Context;

public class SSUtils {
    public static final String KEY_PROPERTY = "aesjni.secure.key";

    public static String getSecureKey(Context context) {
        return System.getProperty(KEY_PROPERTY);
    }
}
