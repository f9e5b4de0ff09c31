/*
 * Fills the shared user list with the user's fans. UserListActivity asks for a page through
 * loadPage, MyFansPresenter fetches it, and the presenter's callbacks hand the result, the loading
 * state or the error back to the list's own display methods.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.contract.MyFansContract;
import com.meldatra.tmyl.presenter.MyFansPresenter;

/**
 * The user's fans, loaded through MyFansPresenter when the screen opens.
 */
public class MyFansActivity extends UserListActivity<MyFansPresenter> implements MyFansContract.View2 {

    @Override
    protected MyFansPresenter createPresenter() {
        return new MyFansPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(R.string.screen_my_fans);
    }

    @Override
    protected void loadPage(boolean refresh) {
        // The refresh flag goes to the presenter unchanged and comes back as isRefresh in
        // showMyFans, so the list can tell a refresh from a further page.
        presenter.loadMyFans(refresh);
    }

    @Override
    public void showMyFans(MyFansResponse response, boolean isRefresh) {
        showUsers(response, isRefresh);
    }

    /**
     * Called as the load starts.
     */
    @Override
    public void showFansEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onFansError(String errMsg) {
        showError(errMsg);
    }
}
