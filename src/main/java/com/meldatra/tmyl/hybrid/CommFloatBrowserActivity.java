package com.meldatra.tmyl.hybrid;


/**
 * The full-screen (floating) browser; it reads the same extras as CommBrowserActivity.
 */
public class CommFloatBrowserActivity extends CommBrowserActivity {
}
