package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.bean.vo.StrategyButtonVO;
import com.meldatra.tmyl.contract.InteractiveStrategyEditContract;
import com.meldatra.tmyl.presenter.ThreePeopleLivePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Help page for three-person live streaming: lists the strategies that ThreePeopleLivePresenter
 * loads, by title.
 */
public class LiveThreeHelpActivity extends BaseActivity<ThreePeopleLivePresenter> implements InteractiveStrategyEditContract.View2 {
    ListView strategyList;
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
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onThreePeopleStrategySuccess(InteractiveStrategyVO response) {
        screenStatus.setText(null);
        List<String> titles = new ArrayList<>();
        for (StrategyButtonVO strategy : response.getStrategies()) {
            titles.add(strategy.getTitle());
        }
        strategyList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onThreePeopleStrategyFailed(String msg) {
        screenStatus.setText(msg);
    }
}
