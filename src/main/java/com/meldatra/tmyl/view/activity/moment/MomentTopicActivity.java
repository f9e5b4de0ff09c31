/*
 * Lists the moments of one topic as "name：content" rows. initData passes the topic id to
 * MomentHomePresenter.onMomentLiked with true. The presenter answers with showMomentHome, whose
 * flag decides whether the rows are replaced or appended. The loading and error callbacks write to
 * the status line, and the contract's TextView and position callbacks do nothing here.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.presenter.MomentHomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moments of one topic, given under "topicId": loaded through MomentHomePresenter and listed by
 * author and text; a tap opens the moment.
 */
public class MomentTopicActivity extends BaseActivity<MomentHomePresenter> implements MomentContract.View2 {
    ListView momentList;
    TextView screenStatus;

    /**
     * Kept parallel to rows, so position i in the list is moments.get(i); both are always cleared
     * and filled together.
     */
    private final List<MomentBean> moments = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, MomentTopicActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    protected MomentHomePresenter createPresenter() {
        return new MomentHomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_moment_topic);
        momentList = findViewById(R.id.moment_list);
        screenStatus = findViewById(R.id.screen_status);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        momentList.setAdapter(adapter);
        momentList.setOnItemClickListener((parent, view, position, id) ->
                MomentDetailActivity.start(this, moments.get(position).getId(), -1));
    }

    @Override
    public void initData() {
        // The topic id comes from the intent and is null when the screen is opened other than
        // through start.
        presenter.onMomentLiked(getIntent().getStringExtra("topicId"), true);
    }

    @Override
    public void showMomentHome(MomentHomeResponse response, boolean isShowLoading) {
        // isShowLoading true replaces the list and false appends to it: a second page of 10 after
        // 10 rows gives 20.
        if (isShowLoading) {
            moments.clear();
            rows.clear();
        }
        if (response.getMomentList() != null) {
            for (MomentBean moment : response.getMomentList()) {
                moments.add(moment);
                // Name and content are joined with a full-width colon; a null name or content
                // shows as the text "null".
                rows.add(moment.getName() + "：" + moment.getContent());
            }
        }
        adapter.notifyDataSetChanged();
        // The empty text is shown only when no rows are left at all after this answer.
        screenStatus.setText(rows.isEmpty() ? getString(R.string.screen_status_empty) : null);
    }

    @Override
    public void showMomentLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onMomentError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showMomentError(String e) {
        screenStatus.setText(e);
    }

    @Override
    public void showMomentToast(String e) {
        screenStatus.setText(e);
    }

    /**
     * This list has no praise buttons, counters or positions, so these contract callbacks do
     * nothing.
     */
    @Override
    public void showPraiseResult(TextView textView, PraiseBean response) {
    }

    @Override
    public void bindMomentCount(TextView textView, String s) {
    }

    @Override
    public void applyMomentStyle(TextView textView) {
    }

    @Override
    public void onMomentPositionChanged(int position) {
    }
}
