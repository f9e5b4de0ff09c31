/*
 * Opens the inherited person home as this subclass, passing the same flag, user id and user type
 * to the shared start.
 */
package com.meldatra.tmyl.view6.activity;

import android.content.Context;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;

/**
 * The V6 person home: the default one under this UI version.
 */
public class V6PersonHomeActivity extends V3PersonHomeActivity {

    public static void start(Context context, boolean isMine, String id, int userType) {
        start(context, V6PersonHomeActivity.class, isMine, id, userType);
    }
}
