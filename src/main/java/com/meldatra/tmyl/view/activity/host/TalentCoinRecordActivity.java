package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.TalentCoinRecordContract;
import com.meldatra.tmyl.presenter.TalentCoinRecordPresenterImpl;
import com.meldatra.tmyl.view.activity.LineListActivity;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The talent coin records: what each was for, the coins and when.
 */
public class TalentCoinRecordActivity extends LineListActivity<TalentCoinRecordPresenterImpl, TalentCoinRecordResponse.Record> implements TalentCoinRecordContract.View2 {
    private final TalentCoinRecordRequest request = new TalentCoinRecordRequest();

    @Override
    protected TalentCoinRecordPresenterImpl createPresenter() {
        return new TalentCoinRecordPresenterImpl();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_talent_coin_record);
        showLines(new LineAdapter.Lines<TalentCoinRecordResponse.Record>() {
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
        showPage(data == null ? null : data.getList(), isLoadMore);
    }
}
