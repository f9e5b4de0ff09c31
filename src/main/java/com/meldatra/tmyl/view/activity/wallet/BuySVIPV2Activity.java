/*
 * Combines two presenters. The base SVipPresenter loads the offers into an adapter where a pick
 * opens payment. signPresenter, attached by hand in initData, looks up the auto-renewal sign state
 * and sets the right button from it. The offer load shows a loading dialog through showLoading and
 * closes it in showSVip or showError. Of the sign callbacks, only showSignInfo and showSignError
 * change the screen.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.bean.response.SVipResponse;
import com.meldatra.tmyl.bean.response.SVipSignResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.SVipContract;
import com.meldatra.tmyl.contract.SVipSignContract;
import com.meldatra.tmyl.presenter.SVipPresenter;
import com.meldatra.tmyl.presenter.SVipSignPresenter;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;

/**
 * SVIP purchase of SVIP version 2.0: loads the SVIP offers through SVipPresenter; a pick opens the pay dialog for it. A signed auto-renewal (SVipSignPresenter) shows at the top.
 */
public class BuySVIPV2Activity extends BaseActivity<SVipPresenter> implements SVipContract.View2, SVipSignContract.View2 {
    /**
     * Created with the activity rather than by createPresenter, so the attachView call in initData
     * connects it.
     */
    private final SVipSignPresenter signPresenter = new SVipSignPresenter();
    TextView screenStatus;
    private ProductRecyclerAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BuySVIPV2Activity.class));
    }

    @Override
    protected SVipPresenter createPresenter() {
        return new SVipPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_buy_svip);
        screenStatus = findViewById(R.id.screen_status);
        adapter = ProductRecyclerAdapter.payOnPick(this, findViewById(R.id.wallet_list), null);
    }

    @Override
    public void initData() {
        presenter.loadSVipInfo();
        // Attached just before loadSVipSign, so the answer can reach showSignInfo.
        signPresenter.attachView(this);
        signPresenter.loadSVipSign(new SVipQuerySignRequest());
    }

    @Override
    public void showSignInfo(SVipQuerySignResponse data) {
        // A signed user gets the signed label with no click action; otherwise null text and a null
        // action are passed.
        setRightButton(data.isSigned() ? getString(R.string.svip_signed) : null, null);
    }

    @Override
    public void showLoading() {
        // Maps the contract's no-argument showLoading to the base dialog with the loading text.
        // showSVip and showError both hide it.
        showLoading(R.string.screen_status_loading);
    }

    @Override
    public void showSVip(SVipResponse data) {
        hideLoading();
        screenStatus.setText(null);
        adapter.setList(data.getVipItems());
    }

    @Override
    public void showError(String errMsg) {
        hideLoading();
        // Offer errors go to the status line, while sign errors below show as toasts.
        screenStatus.setText(errMsg);
    }

    @Override
    public void showSVipSign(SVipSignResponse data) {
    }

    @Override
    public void onSignSuccess() {
    }

    @Override
    public void onSignFailed() {
    }

    @Override
    public void showSignError(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }
}
