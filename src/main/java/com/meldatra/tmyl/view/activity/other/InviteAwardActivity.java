package com.meldatra.tmyl.view.activity.other;

import com.meldatra.tmyl.hybrid.CommBrowserActivity;

/**
 * The invite-award page: a browser screen opened with the "url", "isActionbarEnable" and "title"
 * extras.
 */
public class InviteAwardActivity extends CommBrowserActivity {
}
