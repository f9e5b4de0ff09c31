/*
 * start serialises the check response to JSON with Gson, and initView parses it back into the same
 * class, so both sides must keep using CheckBeautyAppResponse for the round trip to work. The
 * parsed object puts the app name into the status text and is captured by the button's click
 * handler, which opens its download URL.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.comm.DialogHolder;

/**
 * Download screen for the beauty app that the home check reports; the check result travels as JSON
 * under "data". Names the app, and its button opens the download address.
 */
public class BeautyAppDownloadActivity extends BaseActivity {

    public static void start(Context context, CheckBeautyAppResponse response) {
        Intent intent = new Intent(context, BeautyAppDownloadActivity.class);
        intent.putExtra("data", new Gson().toJson(response));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_beauty_app_download);
        // Parsed once here; the click handler below reuses this instance instead of reading the
        // extra again.
        CheckBeautyAppResponse app = new Gson().fromJson(getIntent().getStringExtra("data"), CheckBeautyAppResponse.class);
        ((TextView) findViewById(R.id.screen_status)).setText(getString(R.string.beauty_app_hint, app.getName()));
        Button download = findViewById(R.id.screen_action);
        download.setText(R.string.beauty_app_download);
        download.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getDownloadUrl())));
            } catch (ActivityNotFoundException e) {
                // When no app can handle the URL, the address itself is shown in a toast so the
                // user can still see where to download from.
                DialogHolder.getToaster().showToast(this, app.getDownloadUrl());
            }
        });
    }
}
