/*
 * Finds level badge drawables by name at run time through Resources.getIdentifier instead of
 * compiled R references.
 */
package com.meldatra.tmyl.utils;

import android.content.Context;

import com.meldatra.tmyl.comm.DialogHolder;

/**
 * Art of the user level badge: drawable "ic_level_<level>" for the icon and "bg_level_<level>"
 * for the background. A level without its own art gives 0.
 */
public class LevelResources {

    public static int getLevelIconResId(int level) {
        return getDrawableId("ic_level_" + level);
    }

    public static int getLevelBgResId(int level) {
        return getDrawableId("bg_level_" + level);
    }

    private static int getDrawableId(String name) {
        Context context = DialogHolder.getAppContext();
        // Example: level 3 looks up "ic_level_3" among this package's drawables. A new level needs
        // only a drawable of that name, with no code change.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
