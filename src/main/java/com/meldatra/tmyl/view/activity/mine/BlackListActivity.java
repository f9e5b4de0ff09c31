/*
 * Blocked-users list: initData asks for the first page with refresh set to true, and showBlackList
 * replaces or appends rows depending on that flag. A row's child button asks the presenter to
 * unblock that user, passing the row index so that onRemoveSuccess can remove the row.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.BlackListContract;
import com.meldatra.tmyl.presenter.BlackListPresenter;
import com.meldatra.tmyl.view.adapter.FriendAdapter;

/**
 * The users the user blocked, as BlackListPresenter loads them; a row's button takes the user off
 * the list.
 */
public class BlackListActivity extends BaseActivity<BlackListPresenter> implements BlackListContract.View2 {
    /**
     * FriendAdapter is given the unblock label for its row button.
     */
    private final FriendAdapter adapter = new FriendAdapter(R.string.black_list_unblock);
    private TextView screenStatus;

    @Override
    protected BlackListPresenter createPresenter() {
        return new BlackListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_black_list);
        screenStatus = findViewById(R.id.screen_status);
        RecyclerView list = findViewById(R.id.screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The position goes along with the id, so the presenter's success answer can name the row
        // to remove.
        adapter.setOnItemChildClickListener((a, view, position) -> presenter.unblock(adapter.getItem(position).getId(), position));
    }

    @Override
    public void initData() {
        screenStatus.setText(R.string.screen_status_loading);
        presenter.loadBlackList(true);
    }

    @Override
    public void showBlackList(BlackListResponse data, boolean refresh) {
        screenStatus.setText(null);
        if (refresh) {
            adapter.setList(data.getList());
        } else {
            adapter.addData(data.getList());
        }
    }

    @Override
    public void showEmpty() {
        // Clears the rows, so a refresh that comes back empty leaves no stale users on screen.
        adapter.setList(null);
        screenStatus.setText(R.string.screen_status_empty);
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }

    @Override
    public void onRemoveSuccess(int index) {
        // removeAt takes the index that the presenter hands back from the unblock call.
        adapter.removeAt(index);
    }
}
