/*
 * Shows the app's name and installed version in one text view, reading the version from the
 * package manager for this package.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * About-us screen, opened from the settings page: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_about_us);
        String version;
        try {
            // If the lookup fails, the version is left empty and the name still shows.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.screen_status)).setText(getString(R.string.about_us_version, getString(R.string.app_name), version));
    }
}
