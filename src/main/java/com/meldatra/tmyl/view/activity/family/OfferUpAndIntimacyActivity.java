package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GroupRank;
import com.meldatra.tmyl.bean.response.CloseFriendRankResponse;
import com.meldatra.tmyl.contract.CloseFriendRankContract;
import com.meldatra.tmyl.presenter.CloseFriendRankPresenter;
import com.meldatra.tmyl.view.adapter.FriendAdapter;

/**
 * A family group chat's rank pages, opened from the chat with the family id ("targetId") and the
 * rank to show ("rank"): the intimacy rank lists the family's close friends with their intimacy,
 * as CloseFriendRankPresenter loads them.
 */
public class OfferUpAndIntimacyActivity extends BaseActivity<CloseFriendRankPresenter> implements CloseFriendRankContract.View2 {
    private final FriendAdapter adapter = new FriendAdapter(0);
    private TextView screenStatus;

    public static void start(Context context, String targetId, GroupRank rank) {
        Intent intent = new Intent(context, OfferUpAndIntimacyActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("rank", rank);
        context.startActivity(intent);
    }

    @Override
    protected CloseFriendRankPresenter createPresenter() {
        return new CloseFriendRankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_offer_up_and_intimacy);
        screenStatus = findViewById(R.id.screen_status);
        RecyclerView list = findViewById(R.id.screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (getIntent().getSerializableExtra("rank") == GroupRank.INTIMACY) {
            presenter.loadCloseFriendRank(getIntent().getStringExtra("targetId"), true);
        }
    }

    @Override
    public void showCloseFriendRank(CloseFriendRankResponse response, boolean isShowLoading) {
        adapter.setList(response.getList());
        screenStatus.setText(adapter.getData().isEmpty() ? getString(R.string.screen_status_empty) : null);
    }

    @Override
    public void showCloseFriendRankLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showCloseFriendRankError(String e) {
        screenStatus.setText(e);
    }
}
