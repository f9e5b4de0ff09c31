/*
 * Lists the text of the session user's moments. initData asks MomentPresenter for the first page
 * with the user's id from UserSession. The presenter signals the start through
 * showMomentsRefreshEmpty and delivers the page through showMomentListPage, and the failure
 * callbacks write their message to the status line. contents backs the ArrayAdapter and is edited
 * in place, followed by notifyDataSetChanged.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.MomentListRefreshContract;
import com.meldatra.tmyl.presenter.MomentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own moments, loaded through MomentPresenter for the session user's id and listed by
 * their text.
 */
public class MyMomentActivity extends BaseActivity<MomentPresenter> implements MomentListRefreshContract.View2 {
    ListView momentList;
    TextView screenStatus;

    private final List<String> contents = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected MomentPresenter createPresenter() {
        return new MomentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_moment);
        momentList = findViewById(R.id.moment_list);
        screenStatus = findViewById(R.id.screen_status);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contents);
        momentList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The id is read from the session's user info, so that info must be set before this screen
        // loads.
        presenter.loadMoments(true, UserSession.getInstance().getUserInfo().getId());
    }

    /**
     * Called as the load starts.
     */
    @Override
    public void showMomentsRefreshEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showMomentListPage(List<MomentBean> list, boolean refresh) {
        // refresh true clears the list first; false appends the page after the rows already shown.
        if (refresh) {
            contents.clear();
        }
        // The list is iterated directly, so the presenter must pass a list, even an empty one, and
        // never null.
        for (MomentBean moment : list) {
            // Only each moment's content is kept, so rows show no author and a tap does nothing.
            contents.add(moment.getContent());
        }
        adapter.notifyDataSetChanged();
        // The empty text is judged on all rows, not on this page alone.
        screenStatus.setText(contents.isEmpty() ? getString(R.string.screen_status_empty) : null);
    }

    @Override
    public void onMomentRefreshError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    /**
     * This screen shows no loading animation or count, so these callbacks do nothing.
     */
    @Override
    public void hideMomentsLoading() {
    }

    @Override
    public void onMomentRefreshFailure(String msg) {
        screenStatus.setText(msg);
    }

    @Override
    public void onMomentRefreshWarning(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void onMomentRefreshCount(int count) {
    }
}
