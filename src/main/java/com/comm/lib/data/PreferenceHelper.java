/*
 * Wraps one private SharedPreferences file, created lazily from the BaseApplication instance on
 * the first getInstance. Reads return the given default when a key is missing. putString commits
 * synchronously and reports success, while the other writes apply asynchronously and report
 * nothing.
 */
package com.comm.lib.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.comm.lib.app.BaseApplication;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class PreferenceHelper {

    private static final String NAME = "comm_lib_prefs";
    private static PreferenceHelper instance;

    private final SharedPreferences preferences;

    /**
     * Package-private, so only code in this package can build a helper on another context.
     */
    PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            // Needs BaseApplication.onCreate to have run; before that the application instance is
            // null and opening the file fails.
            instance = new PreferenceHelper(BaseApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /** Written at once; false when the write failed. */
    public boolean putString(String key, String value) {
        // commit blocks the calling thread until the write reaches disk.
        return preferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
