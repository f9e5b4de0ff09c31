/*
 * Fills the shared user list with the user's visitors from VisitorPresenter. Load-more is turned
 * off, so every load, first or refreshed, fetches the whole list, and showVisitors always shows it
 * as a refresh.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorContract;
import com.meldatra.tmyl.presenter.VisitorPresenter;

/**
 * The users who visited the user's page, loaded through VisitorPresenter; opened for female users
 * and SVIPs.
 */
public class MyVisitorsActivity extends UserListActivity<VisitorPresenter> implements VisitorContract.View2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyVisitorsActivity.class));
    }

    @Override
    protected VisitorPresenter createPresenter() {
        return new VisitorPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(R.string.screen_my_visitors);
        // With load-more off, loadPage is reached only for the first load and for refreshes, which
        // matters because it ignores the refresh flag.
        userRefresh.setEnableLoadMore(false);
    }

    /** The visitors come as one page: pulling down loads them again. */
    @Override
    protected void loadPage(boolean refresh) {
        presenter.loadVisitors();
    }

    @Override
    public void showVisitors(VisitorUserResponse response) {
        // Always passed as a refresh, since each response is the full list.
        showUsers(response, true);
    }

    /**
     * Called as the load starts.
     */
    @Override
    public void showVisitorsEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onVisitorsError(String errMsg) {
        showError(errMsg);
    }
}
