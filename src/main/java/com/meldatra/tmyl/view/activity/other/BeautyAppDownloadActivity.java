package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;

/**
 * Download screen for the beauty app that the home check reports; the check result travels as JSON
 * under "data".
 */
public class BeautyAppDownloadActivity extends BaseActivity {

    public static void start(Context context, CheckBeautyAppResponse response) {
        Intent intent = new Intent(context, BeautyAppDownloadActivity.class);
        intent.putExtra("data", new Gson().toJson(response));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_beauty_app_download);
    }
}
