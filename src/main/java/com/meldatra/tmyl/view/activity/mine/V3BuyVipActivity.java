/*
 * Shows VIP products in a list whose picks start payment for the entry the screen was opened with.
 * start stores the PayEntry as a Serializable extra. initView hands that entry and the list view
 * to ProductRecyclerAdapter.payOnPick. initData shows the loading text and asks VipPagePresenter
 * for the page, and the presenter answers with showVips or showError.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.ListVipsContract;
import com.meldatra.tmyl.presenter.VipPagePresenter;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;

/**
 * Party VIP purchase screen for a pay entry: the VIP offers the server lists; a pick opens the
 * pay dialog for it.
 */
public class V3BuyVipActivity extends BaseActivity<VipPagePresenter> implements ListVipsContract.View2 {
    private TextView screenStatus;
    private ProductRecyclerAdapter adapter;

    public static void start(Context context, PayEntry payEntry) {
        Intent intent = new Intent(context, V3BuyVipActivity.class);
        // The key "pay_entity" must match the one read back in initView.
        intent.putExtra("pay_entity", payEntry);
        context.startActivity(intent);
    }

    @Override
    protected VipPagePresenter createPresenter() {
        return new VipPagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_buy_vip);
        screenStatus = findViewById(R.id.screen_status);
        // The entry is read with getSerializableExtra and cast to PayEntry; opening the screen
        // other than through start leaves it null.
        adapter = ProductRecyclerAdapter.payOnPick(this, findViewById(R.id.wallet_list), (PayEntry) getIntent().getSerializableExtra("pay_entity"));
    }

    @Override
    public void initData() {
        screenStatus.setText(R.string.screen_status_loading);
        presenter.loadVipPage();
    }

    @Override
    public void showVips(ListVipsResponse data) {
        // The loading text set in initData is cleared before the items are shown.
        screenStatus.setText(null);
        adapter.setList(data.getVipItems());
    }

    @Override
    public void showError(String errMsg) {
        // An error replaces the loading text and leaves the list as it was.
        screenStatus.setText(errMsg);
    }
}
