package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.TalentCoinRecordContract;
import com.meldatra.tmyl.presenter.TalentCoinRecordPresenterImpl;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The talent coin records: what each was for, the coins and when.
 */
public class TalentCoinRecordActivity extends BaseActivity<TalentCoinRecordPresenterImpl> implements TalentCoinRecordContract.View2 {
    private final TalentCoinRecordRequest request = new TalentCoinRecordRequest();
    private TextView screenStatus;
    private LineAdapter<TalentCoinRecordResponse.Record> adapter;

    @Override
    protected TalentCoinRecordPresenterImpl createPresenter() {
        return new TalentCoinRecordPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_talent_coin_record);
        screenStatus = findViewById(R.id.screen_status);
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<TalentCoinRecordResponse.Record>() {
            @Override
            public CharSequence title(TalentCoinRecordResponse.Record item) {
                return getString(R.string.talent_coin_record, item.getTitle(), item.getCoins());
            }

            @Override
            public CharSequence detail(TalentCoinRecordResponse.Record item) {
                return item.getTime();
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadRecords(request, true);
    }

    /** The second argument is the presenter's refresh flag. */
    @Override
    public void showRecords(TalentCoinRecordResponse data, boolean isLoadMore) {
        screenStatus.setText(null);
        adapter.showPage(data == null ? null : data.getList(), isLoadMore);
    }

    @Override
    public void showEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
