/*
 * Works like the one-to-one help page but for three-person lives. It loads the three-person
 * strategies, lists them on success, and passes each tapped button to
 * LiveOneHelpActivity.onStrategy with LIVE_3P, so a start-live button opens a three-person room.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LiveType;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.bean.vo.StrategyButtonVO;
import com.meldatra.tmyl.contract.InteractiveStrategyEditContract;
import com.meldatra.tmyl.presenter.ThreePeopleLivePresenter;
import com.meldatra.tmyl.view.adapter.InteractionHelpAdapter;

/**
 * Help page for three-person live streaming: lists the strategies that ThreePeopleLivePresenter
 * loads: each row's button starts the live it is about, or opens the team.
 */
public class LiveThreeHelpActivity extends BaseActivity<ThreePeopleLivePresenter> implements InteractiveStrategyEditContract.View2 {
    RecyclerView strategyList;
    TextView screenStatus;

    @Override
    protected ThreePeopleLivePresenter createPresenter() {
        return new ThreePeopleLivePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_live_three_help);
        strategyList = findViewById(R.id.strategy_list);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadThreePeopleStrategy();
    }

    @Override
    public void onThreePeopleStrategyStart() {
        // The loading text stays until either the success or the failure callback replaces it.
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onThreePeopleStrategySuccess(InteractiveStrategyVO response) {
        screenStatus.setText(null);
        // The list is built only when data arrives, and a second success replaces both the layout
        // manager and the adapter.
        strategyList.setLayoutManager(new LinearLayoutManager(this));
        strategyList.setAdapter(new InteractionHelpAdapter(R.layout.item_interactionhelp, response.getStrategies(),
                (adapter, view, position) -> LiveOneHelpActivity.onStrategy(this, (StrategyButtonVO) adapter.getItem(position), LiveType.LIVE_3P)));
    }

    @Override
    public void onThreePeopleStrategyFailed(String msg) {
        // On failure the list is left as it was and only the status line changes.
        screenStatus.setText(msg);
    }
}
