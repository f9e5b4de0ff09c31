/*
 * Stand-in for Umeng's MobclickAgent (page and sign-in analytics). The served jar does not load on
 * this JVM (see UMConfigure); this reports nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onProfileSignIn(String userId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
