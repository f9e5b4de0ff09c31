/*
 * Shows the followed users in the shared list screen. loadPage asks MyFollowPresenter for a page,
 * and its callbacks send results, the loading state, the empty state and both kinds of error into
 * UserListActivity's showUsers and showError.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.MyFollowContract;
import com.meldatra.tmyl.presenter.MyFollowPresenter;

/**
 * List of the users the user follows, loaded through MyFollowPresenter when the screen opens.
 */
public class MyFollowActivity extends UserListActivity<MyFollowPresenter> implements MyFollowContract.View2 {

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(R.string.screen_my_follow);
    }

    @Override
    protected void loadPage(boolean refresh) {
        presenter.loadMyFollows(refresh);
    }

    @Override
    public void showMyFollows(MyFollowResponse response, boolean isRefresh) {
        showUsers(response, isRefresh);
    }

    @Override
    public void showFollowsEmpty() {
        // Passes null with refresh set, so the empty case takes the same path as a first page;
        // showUsers has to accept a null response here.
        showUsers(null, true);
    }

    @Override
    public void showFollowsLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onFollowError(String errMsg) {
        showError(errMsg);
    }

    @Override
    public void onFollowFailure(String msg) {
        // Both error callbacks end in showError, so a failure and an error look the same on
        // screen.
        showError(msg);
    }

    @Override
    public void onFollowCount(int count) {
    }
}
