/*
 * Lists pay apps and lets each one run a test payment, using two presenters side by side. The base
 * PayTestPresenter runs payments and reports through the AlipayView callbacks. listPresenter,
 * attached by hand in initView, reloads the list through the AppPayListContract callbacks. The
 * request from the intent is captured by both handlers: its pay channel picks testAlipay or
 * testWxpay on each tap, and a refresh repeats that same request. Nearly every message, result and
 * pay state lands in the one status line, each replacing the last.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.AlipayContract;
import com.meldatra.tmyl.contract.AppPayListContract;
import com.meldatra.tmyl.presenter.AppPayListPresenter;
import com.meldatra.tmyl.presenter.PayTestPresenter;

/**
 * Pay list test, opened from the settings with the pay apps of a channel ("data") and the request
 * that listed them ("payRequest"): a tapped app gets a test payment through PayTestPresenter,
 * whose result shows below; the right button lists the apps again (AppPayListPresenter).
 */
public class AppPayListTestActivity extends BaseActivity<PayTestPresenter> implements AlipayContract.AlipayView, AppPayListContract.View2 {
    /**
     * Not created by createPresenter, so the attachView call in initView is what connects it to
     * this view.
     */
    private final AppPayListPresenter listPresenter = new AppPayListPresenter();
    private BaseQuickAdapter<AppPayListResponse.AppPay, BaseViewHolder> adapter;
    private TextView screenStatus;

    @Override
    protected PayTestPresenter createPresenter() {
        return new PayTestPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_app_pay_list_test);
        screenStatus = findViewById(R.id.screen_status);
        // Read once, then captured by the item click handler and the refresh button.
        AppPayListRequest request = (AppPayListRequest) getIntent().getSerializableExtra("payRequest");
        adapter = new BaseQuickAdapter<AppPayListResponse.AppPay, BaseViewHolder>(R.layout.item_productrecycler) {
            @Override
            protected void convert(BaseViewHolder holder, AppPayListResponse.AppPay item) {
                holder.setText(R.id.item_product_name, item.getName());
                // The app id goes into the price slot of the product row layout, so each row shows
                // the app's name and id.
                holder.setText(R.id.item_product_price, item.getAppId());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String appId = adapter.getItem(position).getAppId();
            // Any channel other than ALIPAY goes to testWxpay.
            if (request.getPayChannel() == OrderType.ALIPAY) {
                presenter.testAlipay(appId);
            } else {
                presenter.testWxpay(appId);
            }
        });
        RecyclerView list = findViewById(R.id.wallet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Attached before the refresh button is set up, so a refresh's callbacks reach this
        // activity.
        listPresenter.attachView(this);
        setRightButton(getString(R.string.app_pay_list_refresh), v -> listPresenter.loadAppPayList(request));
        // The first list comes straight from the intent's "data", so the rows appear without any
        // loading.
        showAppPayList(request, (AppPayListResponse) getIntent().getSerializableExtra("data"));
    }

    @Override
    public void showAppPayList(AppPayListRequest request, AppPayListResponse response) {
        // Each answer replaces all rows with the response's list.
        adapter.setList(response.getList());
    }

    @Override
    public void showAppPayLoading() {
        // A list refresh shows the base loading dialog, while payments report their progress in
        // the status line.
        showLoading(R.string.waitting);
    }

    @Override
    public void hideAppPayLoading() {
        hideLoading();
    }

    @Override
    public void onAppPayRefresh() {
    }

    @Override
    public void showAppPayError(String message) {
        showMessage(message);
    }

    @Override
    public void showAppPayToast(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showPayResult(AlipayResult.AlipayType type, String message) {
        // The type is joined to the message through its string form, with a space between them.
        showMessage(type + " " + message);
    }

    @Override
    public void onPayStart() {
        // Each pay state overwrites the status line, so only the latest one stays visible.
        screenStatus.setText(R.string.waitting);
    }

    @Override
    public void onPayCancelled() {
        screenStatus.setText(R.string.app_pay_cancelled);
    }

    @Override
    public void onPayPending() {
        screenStatus.setText(R.string.pay_inhand);
    }

    @Override
    public void onPaySuccess() {
        screenStatus.setText(R.string.pay_success);
    }

    @Override
    public void onPayFailed() {
        screenStatus.setText(R.string.pay_fail);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showWarning(String message) {
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        // Errors, warnings, tips, notices, pay results and list errors all end here, in the single
        // status line.
        screenStatus.setText(message);
    }

    @Override
    public void showTip(String message) {
        showMessage(message);
    }

    @Override
    public void showNotice(String message) {
        showMessage(message);
    }
}
