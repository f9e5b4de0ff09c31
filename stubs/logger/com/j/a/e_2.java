// Stand-in for Logger (com.orhanobut.logger) under its shrunk name com.j.a.e_2: writes to the
// Android log under Logger's tag.
package com.j.a;

import android.util.Log;

public class e_2 {
    private static final String TAG = "PRETTY_LOGGER";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
