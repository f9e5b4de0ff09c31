/*
 * Keeps two parallel lists, topic ids and their names, so that row i of the ListView maps to
 * topicIds.get(i). initView seeds row 0 as the "all" entry with a null id. initData fetches the
 * topics through SapiProvider and appends them. A tap posts the chosen id on the EventBus and
 * closes the screen.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.WordTipRequest;
import com.meldatra.tmyl.bean.response.TopicResponse;
import com.meldatra.tmyl.bean.response.TopicVO;
import com.meldatra.tmyl.bean.rxbus.MomentFilterEvent;
import com.meldatra.tmyl.comm.helper.SapiProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Moment filter screen, opened from the moments page: lists "all" and the server's topics; the one
 * tapped is posted as a MomentFilterEvent, which the moments page loads.
 */
public class MomentFilterActivity extends BaseActivity {
    ListView momentList;
    TextView screenStatus;

    /**
     * Kept parallel to names, with the same length and order, so a row position indexes both;
     * index 0 is null.
     */
    private final List<String> topicIds = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_moment_filter);
        momentList = findViewById(R.id.moment_list);
        screenStatus = findViewById(R.id.screen_status);
        // Seeded before the adapter is built, so "all" is always row 0 and is posted as a null id.
        topicIds.add(null);
        names.add(getString(R.string.moment_filter_all));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        momentList.setAdapter(adapter);
        momentList.setOnItemClickListener((parent, view, position, id) -> {
            // The event is posted before finish, so the listener has the choice by the time this
            // screen closes.
            EventBus.post(new MomentFilterEvent(topicIds.get(position)));
            finish();
        });
    }

    @Override
    public void initData() {
        // The response is not wrapped in ApiCallback here: errors show the throwable's own message
        // in the status line.
        SapiProvider.getSapi().getWordTipList(new WordTipRequest())
                .compose(LifecycleTransformer.<TopicResponse>bind(this))
                .subscribe(this::showTopics, e -> screenStatus.setText(e.getMessage()));
    }

    private void showTopics(TopicResponse response) {
        if (response.getList() != null) {
            for (TopicVO topic : response.getList()) {
                // Id and name are added together to keep the lists aligned; two topics become rows
                // 1 and 2, after "all".
                topicIds.add(topic.getTopicId());
                names.add(topic.getTopicName());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
