package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;

/**
 * The V5 album screen: the default one under this UI version.
 */
public class V5MyAlbumActivity extends MyAlbumActivity {
}
