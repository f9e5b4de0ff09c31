/*
 * Loads the one-to-one live strategies and lists them once they arrive, with the status line
 * showing the loading text, nothing, or the error. Each row's button goes through the shared
 * onStrategy. LiveThreeHelpActivity calls onStrategy as well, passing its own live type, so both
 * help pages act alike.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LiveType;
import com.meldatra.tmyl.bean.emums.StrategyButtonType;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.bean.vo.StrategyButtonVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.InteractiveStrategyDetailContract;
import com.meldatra.tmyl.presenter.SinglePeopleLiveStrategyPresenter;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.adapter.InteractionHelpAdapter;

/**
 * Help page for one-to-one live streaming: lists the strategies that
 * SinglePeopleLiveStrategyPresenter loads: each row's button starts the live it is about, or
 * opens the team.
 */
public class LiveOneHelpActivity extends BaseActivity<SinglePeopleLiveStrategyPresenter> implements InteractiveStrategyDetailContract.View2 {
    RecyclerView strategyList;
    TextView screenStatus;

    @Override
    protected SinglePeopleLiveStrategyPresenter createPresenter() {
        return new SinglePeopleLiveStrategyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_live_one_help);
        strategyList = findViewById(R.id.strategy_list);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadSinglePeopleStrategy();
    }

    @Override
    public void onSinglePeopleStrategyStart() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onSinglePeopleStrategySuccess(InteractiveStrategyVO response) {
        screenStatus.setText(null);
        // The layout manager and adapter are set only when data arrives; a second success replaces
        // both of them.
        strategyList.setLayoutManager(new LinearLayoutManager(this));
        strategyList.setAdapter(new InteractionHelpAdapter(R.layout.item_interactionhelp, response.getStrategies(),
                (adapter, view, position) -> LiveOneHelpActivity.onStrategy(this, (StrategyButtonVO) adapter.getItem(position), LiveType.LIVE_1P)));
    }

    /** A strategy's button: start that live, or build the team; other steps are not offered here. */
    static void onStrategy(BaseActivity<?> screen, StrategyButtonVO strategy, LiveType liveType) {
        // A null type matches neither comparison, so it falls through to the toast.
        if (strategy.getType() == StrategyButtonType.START_LIVE) {
            OpenRoomActivity.start(screen, liveType);
        } else if (strategy.getType() == StrategyButtonType.BUILD_TEAM) {
            screen.openActivity(V2MyTeamActivity.class);
        } else {
            DialogHolder.getToaster().showToast(screen, R.string.unsupport_current);
        }
    }

    @Override
    public void onSinglePeopleStrategyFailed(String msg) {
        screenStatus.setText(msg);
    }
}
