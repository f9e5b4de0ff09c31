/*
 * initView binds the status text view, then initData chooses the fetch from the "privacy" extra.
 * Both fetches share one callback, which writes either the HTML-rendered text or the error message
 * into that view.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.presenter.PrivacyModel;

/**
 * Shows the privacy policy or the registration agreement, as "privacy" says: the text the server
 * gives through PrivacyModel.
 */
public class PrivacyActivity extends BaseActivity {
    TextView screenStatus;

    public static void start(Context context, Privacy privacy) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("privacy", privacy);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_privacy);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        ApiCallback<String> show = new ApiCallback<String>() {
            @Override
            public void onSuccess(String text) {
                // Guards a null body so Html.fromHtml never gets null; in that case the view is
                // cleared instead.
                screenStatus.setText(text == null ? null : Html.fromHtml(text));
            }

            @Override
            public void onError(ApiException e) {
                screenStatus.setText(e.getErrorMessage());
            }
        };
        // An enum extra comes back as the same constant, so comparing by identity works; any other
        // value, including a missing extra, fetches the privacy policy.
        if (getIntent().getSerializableExtra("privacy") == Privacy.Register) {
            new PrivacyModel().fetchAgreement(show);
        } else {
            new PrivacyModel().fetchPrivacy(show);
        }
    }
}
