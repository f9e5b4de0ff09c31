/*
 * Shows the user's own level on the wallet-level layout. initData asks MyLevelPresenter for it,
 * showMyLevel passes the level and description to the static showLevel, and errors go to the
 * status text. showLevel has package access so MyGradesActivity can draw its level into the same
 * views.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.contract.MyLevelContract;
import com.meldatra.tmyl.presenter.MyLevelPresenter;

/**
 * The user's level screen: the level the server gives (userCenter/v1/myLevel) and what the next
 * one takes, through MyLevelPresenter.
 */
public class MyLevelActivity extends BaseActivity<MyLevelPresenter> implements MyLevelContract.View2 {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyLevelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MyLevelPresenter createPresenter() {
        return new MyLevelPresenter();
    }

    @Override
    public int getLayoutId() {
        // MyGradesActivity uses the same layout, which is what lets showLevel find level_value and
        // level_desc on both screens.
        return R.layout.activity_wallet_level;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_level);
    }

    @Override
    public void initData() {
        presenter.loadMyLevel();
    }

    @Override
    public void showMyLevel(MyLevelResponse response) {
        // Passes this activity as the screen, so the ids are looked up in this layout; a null
        // response would throw here.
        showLevel(this, response.getLevel(), response.getDesc());
    }

    /** Shows a level as its tag reads ("LV" and the number) and what the next one takes. */
    static void showLevel(BaseActivity<?> screen, int level, String desc) {
        ((TextView) screen.findViewById(R.id.level_value)).setText("LV" + level);
        ((TextView) screen.findViewById(R.id.level_desc)).setText(desc);
    }

    @Override
    public void showMyLevelEmpty() {
    }

    @Override
    public void onMyLevelError(String errMsg) {
        ((TextView) findViewById(R.id.screen_status)).setText(errMsg);
    }
}
