/*
 * Collects a moment's text and topic and hands them, with the media list, to MomentPresenter2,
 * which answers through the contract's loading, published and error methods. initView reads the
 * topic extras and wires the submit button and the topic row. initData fills the media list that
 * publish later passes on. topicId is shared by the intent, the topic dialog callback and publish,
 * and the last value written is the one sent.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.PublishMomentContract;
import com.meldatra.tmyl.presenter.MomentPresenter2;

import java.util.List;

/**
 * Publishes a moment through MomentPresenter2: the text typed, with the media list the presenter
 * starts (its add placeholder only, as nothing is picked here). "topicId" and "topicName" are the
 * topic the caller publishes under, null for none; the topic row chooses another
 * (ChooseMomentTopicDialog).
 */
public class PublishMomentActivity extends BaseActivity<MomentPresenter2> implements PublishMomentContract.View {
    EditText publishMomentContent;
    Button publishMomentSubmit;
    TextView publishMomentTopic;
    /**
     * Topic sent with the moment: it starts as the "topicId" extra, which is null when the caller
     * passed none, and is replaced each time a topic is picked in the dialog.
     */
    private String topicId;

    /**
     * Created by the presenter in initData and handed back unchanged on publish.
     */
    private List<MediaChoseBean> medias;

    public static void start(Context context, String topicId, String topicName) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicName", topicName);
        context.startActivity(intent);
    }

    @Override
    protected MomentPresenter2 createPresenter() {
        return new MomentPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_moment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_publish_moment);
        publishMomentContent = findViewById(R.id.publish_moment_content);
        publishMomentSubmit = findViewById(R.id.publish_moment_submit);
        publishMomentSubmit.setOnClickListener(v -> publish());
        publishMomentTopic = findViewById(R.id.publish_moment_topic);
        topicId = getIntent().getStringExtra("topicId");
        String topicName = getIntent().getStringExtra("topicName");
        // With no topic name the row keeps the text the layout gives it, so a missing topic never
        // shows an empty label.
        if (!TextUtils.isEmpty(topicName)) {
            publishMomentTopic.setText(topicName);
        }
        publishMomentTopic.setOnClickListener(v -> DialogHolder.getDialog().showChooseMomentTopicDialog(getSupportFragmentManager(), topic -> {
            topicId = topic.getTopicId();
            publishMomentTopic.setText(topic.getTopicName());
        }));
    }

    @Override
    public void initData() {
        medias = presenter.createMediaChoseList();
    }

    private void publish() {
        // Trimmed so that text made only of spaces counts as empty and is refused with the hint
        // toast, never reaching the presenter.
        String content = publishMomentContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogHolder.getToaster().showToast(this, R.string.hint_publish_moment);
            return;
        }
        PublishMomentRequest request = new PublishMomentRequest();
        request.setContent(content);
        request.setTopicId(topicId);
        // The presenter gets back the list it made in initData; nothing on this screen adds to it,
        // so it is sent as the presenter created it.
        presenter.publishMoment2(request, medias);
    }

    @Override
    public void showMomentLoading() {
        showLoading(R.string.screen_status_loading);
    }

    @Override
    public void onMomentPublished() {
        // Hides the loading shown by showMomentLoading before confirming and closing, so no dialog
        // is left over the previous screen.
        hideLoading();
        DialogHolder.getToaster().showToast(this, R.string.publish_moment_done);
        finish();
    }

    @Override
    public void showMomentError(String message) {
        // Loading is hidden but the screen stays open with the typed text, so the user can press
        // submit again.
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }
}
