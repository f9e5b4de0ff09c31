/*
 * Follows the same flow as the coin shop, keyed by an SVIP version. start puts the version in the
 * intent, initView reads it, initData asks VipListPresenter for that version's list, and showVips
 * fills the adapter and clears the status. The status line shows the loading text until the list
 * or an error arrives.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.ListVipsContract;
import com.meldatra.tmyl.presenter.VipListPresenter;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;

/**
 * SVIP purchase for SVIP versions 1.0 and 1.5: loads the offers of the version under "version"
 * through VipListPresenter; a picked offer opens the pay dialog for it.
 */
public class BuySVIPActivity extends BaseActivity<VipListPresenter> implements ListVipsContract.View2 {
    TextView screenStatus;
    private ProductRecyclerAdapter adapter;

    private SVipVersion version;

    public static void start(Context context, SVipVersion version) {
        Intent intent = new Intent(context, BuySVIPActivity.class);
        intent.putExtra("version", version);
        context.startActivity(intent);
    }

    @Override
    protected VipListPresenter createPresenter() {
        return new VipListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_buy_svip);
        screenStatus = findViewById(R.id.screen_status);
        // Passes null where the coin shop passes its pay entry.
        adapter = ProductRecyclerAdapter.payOnPick(this, findViewById(R.id.wallet_list), null);
        // Must be set in initView because initData reads it to pick which list to load.
        version = (SVipVersion) getIntent().getSerializableExtra("version");
    }

    @Override
    public void initData() {
        screenStatus.setText(R.string.screen_status_loading);
        presenter.loadVipList(version);
    }

    @Override
    public void showVips(ListVipsResponse data) {
        screenStatus.setText(null);
        adapter.setList(data.getVipItems());
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
