/*
 * Shows a user's level on the wallet-level layout. initData asks UserLevelPresenter for it, and
 * showUserLevel draws it through MyLevelActivity.showLevel, so this screen and MyLevelActivity
 * render a level the same way. Errors are written to the status text, and start opens the screen
 * with the isMine flag as an extra.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.contract.UserLevelContract;
import com.meldatra.tmyl.presenter.UserLevelPresenter;

/**
 * Party level screen; "isMine" as the caller passes it. Shows the level the server gives
 * (user/v1/getUserLevel) through UserLevelPresenter.
 */
public class MyGradesActivity extends BaseActivity<UserLevelPresenter> implements UserLevelContract.View2 {

    public static void start(Context context, boolean isMine) {
        Intent intent = new Intent(context, MyGradesActivity.class);
        intent.putExtra("isMine", isMine);
        context.startActivity(intent);
    }

    @Override
    protected UserLevelPresenter createPresenter() {
        return new UserLevelPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_level;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_grades);
    }

    @Override
    public void initData() {
        presenter.loadUserLevel();
    }

    @Override
    public void showUserLevel(UserLevelVO data) {
        // Writes into the same two views that MyLevelActivity uses, so a level of 3 reads "LV3"
        // here too.
        MyLevelActivity.showLevel(this, data.getLevel(), data.getDesc());
    }

    @Override
    public void showLevelEmpty() {
    }

    @Override
    public void onLevelError(String errMsg) {
        ((TextView) findViewById(R.id.screen_status)).setText(errMsg);
    }
}
