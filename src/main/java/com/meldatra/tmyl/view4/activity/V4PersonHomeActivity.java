/*
 * Opens the inherited person home as this subclass, passing the same flag, user id and user type
 * to the shared start.
 */
package com.meldatra.tmyl.view4.activity;

import android.content.Context;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;

/**
 * The V4 person home: the default one under this UI version.
 */
public class V4PersonHomeActivity extends V3PersonHomeActivity {

    public static void start(Context context, boolean isMine, String id, int userType) {
        start(context, V4PersonHomeActivity.class, isMine, id, userType);
    }
}
