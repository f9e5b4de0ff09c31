/*
 * Displays a coin product list where picking a product pays for it. initView reads the pay entry
 * and builds the adapter around it, initData asks the presenter with the same entry, and showCoins
 * hands the products to showProducts, which clears the loading text. payEntryKey and showProducts
 * are protected, so a subclass can read the entry under another extra and show other ProductVO
 * lists the same way.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.contract.ListCoinsContract;
import com.meldatra.tmyl.presenter.CoinsPresenter;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;

import java.util.List;

/**
 * The coin shop: loads the coin list for the pay entry under "pay_entity" through CoinsPresenter;
 * a picked product opens the pay dialog for it.
 */
public class BuyCoinActivity extends BaseActivity<CoinsPresenter> implements ListCoinsContract.View2 {
    TextView screenStatus;

    private PayEntry payEntry;
    private ProductRecyclerAdapter adapter;

    @Override
    protected CoinsPresenter createPresenter() {
        return new CoinsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_buy_coin);
        screenStatus = findViewById(R.id.screen_status);
        // Read through payEntryKey, so a subclass's key applies. The value is null if the extra is
        // missing and is passed on as it is.
        payEntry = (PayEntry) getIntent().getSerializableExtra(payEntryKey());
        adapter = ProductRecyclerAdapter.payOnPick(this, findViewById(R.id.wallet_list), payEntry);
    }

    /** The extra the pay entry comes under. */
    protected String payEntryKey() {
        return "pay_entity";
    }

    @Override
    public void initData() {
        // The loading text stays until showProducts clears it or showError replaces it.
        screenStatus.setText(R.string.screen_status_loading);
        presenter.loadCoinsList(payEntry);
    }

    @Override
    public void showCoins(ListCoinsResponse data) {
        showProducts(data.getProducts());
    }

    protected void showProducts(List<? extends ProductVO> products) {
        screenStatus.setText(null);
        adapter.setList(products);
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
