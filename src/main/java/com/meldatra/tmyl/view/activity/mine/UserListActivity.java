/*
 * Sets up a vertical RecyclerView over a shared UserListAdapter and leaves the fetching to
 * subclasses through loadPage. initData and the pull-down listener call loadPage(true) for the
 * first page, and the pull-up listener calls loadPage(false) for the next. Subclasses report back
 * with showUsers or showError, and both end any refresh or load-more animation first. The status
 * line shows the empty text when the adapter ends up with no rows, or the error message, or
 * nothing.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.adapter.UserListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * What the fans, follows, visitors and search screens share: the users a page of the server's
 * answer holds, a tap opening that user's home; where the layout has the refresh layout, pulling
 * down loads the first page again and pulling up the next one.
 */
public abstract class UserListActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected TextView screenStatus;
    protected SmartRefreshLayout userRefresh;
    /**
     * Created with the activity and final, so subclasses can use it before and after initView;
     * showUsers is where rows are set or appended.
     */
    protected final UserListAdapter adapter = new UserListAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        screenStatus = findViewById(R.id.screen_status);
        RecyclerView list = findViewById(R.id.user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The user's id is taken from the adapter at tap time; false and -1 are passed to
        // HybridNavigator.openPersonHome as they stand.
        adapter.setOnItemClickListener((a, view, position) ->
                HybridNavigator.openPersonHome(this, false, adapter.getItem(position).getId(), -1));
        userRefresh = findViewById(R.id.user_refresh);
        // The layout may have no user_refresh view, so every use of userRefresh is null-checked;
        // without it no pull gesture starts a load.
        if (userRefresh != null) {
            userRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadPage(false);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    loadPage(true);
                }
            });
        }
    }

    /** Loads the first page of the list, or the next one. */
    protected abstract void loadPage(boolean refresh);

    @Override
    public void initData() {
        loadPage(true);
    }

    /** Shows the error of a load, which has ended. */
    protected void showError(String message) {
        endLoading();
        screenStatus.setText(message);
    }

    private void endLoading() {
        // Both animations are finished because endLoading is not told which kind of load has
        // ended.
        if (userRefresh != null) {
            userRefresh.finishRefresh();
            userRefresh.finishLoadMore();
        }
    }

    /** Shows the page's users, after the ones shown unless it is a refresh. */
    protected void showUsers(PageResponse<UserInfoBean> page, boolean refresh) {
        endLoading();
        if (refresh) {
            // A refresh replaces the rows; a null page passes null to setList.
            adapter.setList(page == null ? null : page.getList());
        } else if (page != null && page.getList() != null) {
            adapter.addData(page.getList());
        }
        // Emptiness is judged on all rows, not on this page: an empty second page after 20 rows
        // clears the status text.
        screenStatus.setText(adapter.getData().isEmpty() ? getString(R.string.screen_status_empty) : null);
    }
}
