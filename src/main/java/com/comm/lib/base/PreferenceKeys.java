package com.comm.lib.base;

/**
 * Keys of PreferenceHelper entries shared between the library and the app.
 */
public class PreferenceKeys {

    /** The Referer header that web pages are loaded with. */
    public static final String REFERER_KEY = "referer";
}
