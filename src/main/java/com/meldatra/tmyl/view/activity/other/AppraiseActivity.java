/*
 * Reuses the shared action-page layout: the status text asks for a rating, and the action button
 * sends a view intent for a market: URI built from this app's own package name.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHolder;

/**
 * Appraisal screen; listed among the login and room screens in ActivityRegistry. Asks for a rating
 * and opens the app's page in the app market.
 */
public class AppraiseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_appraise);
        ((TextView) findViewById(R.id.screen_status)).setText(R.string.appraise_hint);
        Button rate = findViewById(R.id.screen_action);
        rate.setText(R.string.appraise_go);
        rate.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                // startActivity throws when no installed app handles market: links; the screen
                // then stays open and a toast explains, instead of the screen crashing.
                DialogHolder.getToaster().showToast(this, R.string.appraise_no_market);
            }
        });
    }
}
