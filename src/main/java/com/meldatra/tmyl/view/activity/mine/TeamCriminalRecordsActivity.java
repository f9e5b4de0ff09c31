/*
 * Shows a paged list of violation records with pull-to-refresh and load-more, and opens a private
 * chat when an item's remind view is tapped. initView sets up the loading and empty helper, the
 * refresh listeners and the adapter, then asks TeamCriminalPresenter for the first page as a
 * refresh. The presenter answers through onRecordsLoaded, with a flag that tells a refresh from an
 * append, or through showError. The same DedicationRequest instance is passed on every call.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.OnLoadingRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.bean.response.ViolationVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.contract.TeamCriminalContract;
import com.meldatra.tmyl.presenter.TeamCriminalPresenter;
import com.meldatra.tmyl.view.adapter.TeamCriminalRecordsAdapter;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

public class TeamCriminalRecordsActivity extends BaseActivity implements OnItemChildClickListener, TeamCriminalContract.View {
    TeamCriminalRecordsAdapter adapter;
    @BindView(R.id.recommend_recyclerview)
    RecyclerView recommendRecyclerview;
    @BindView(R.id.recommend_refresh)
    SmartRefreshLayout recommendRefresh;
    private LoadingAndRetryManager loadingHelper;
    /**
     * Taken from the intent and only handed on to the adapter.
     */
    private String type;
    /**
     * One shared request object is reused for every refresh and load-more call.
     */
    DedicationRequest request = new DedicationRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_teamcriminalrecords;
    }

    @Override
    public TeamCriminalPresenter createPresenter() {
        return new TeamCriminalPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        setTitleText(getString(R.string.teamcriminalrecords));
        // The retry and empty callbacks are empty, so those states offer no action of their own.
        loadingHelper = LoadingAndRetryManager.create(recommendRefresh, new OnLoadingRetryListener() {
            @Override
            public void setRetryEvent(View view) {
            }

            @Override
            public void setEmptyEvent(View view) {
            }
        });
        recommendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // false asks the presenter to append the next page; onRefresh passes true to replace
            // the list.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((TeamCriminalPresenter) presenter).requestRecords(request, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((TeamCriminalPresenter) presenter).requestRecords(request, true);
            }
        });

        adapter = new TeamCriminalRecordsAdapter(R.layout.item_teamcriminalrecords,type);
        // Only remind_started clicks are routed to onItemChildClick.
        adapter.addChildClickViewIds(R.id.remind_started);
        adapter.setOnItemChildClickListener(this);
        recommendRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is in place before the first request that follows, so the first page has
        // somewhere to go.
        recommendRecyclerview.setAdapter(adapter);
        ((TeamCriminalPresenter) presenter).requestRecords(request, true);
    }

    @Override
    public void showLoading() {
        showLoading(R.string.waitting);
    }

    /**
     * Both indicators are stopped, since an error may come from either a refresh or a load-more;
     * the list keeps its current data.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        DialogHolder.getToaster().showToast(getActivity(), error);
        recommendRefresh.finishRefresh();
        recommendRefresh.finishLoadMore();
    }

    @Override
    public void onRecordsLoaded(ViolationResponse response, boolean fromRefresh) {
        hideLoading();
        // A refresh with items enables load-more unless the page is the last and replaces the
        // data; an empty refresh shows the empty view and leaves the load-more setting as it was.
        if (fromRefresh) {
            if (response.getList() !=null && response.getList().size() != 0) {
                recommendRefresh.setEnableLoadMore(!response.isLast());
                loadingHelper.showContent();
                adapter.replaceData(response.getList());
            } else {
                loadingHelper.showEmpty();
            }
        } else {
            // An empty append returns early after a no-more-data toast, so finishRefresh below is
            // skipped on this path.
            if (response.getList() == null || response.getList().size() == 0) {
                DialogHolder.getToaster().showToast(getActivity(), R.string.no_more_data);
                recommendRefresh.finishLoadMore();
                return;
            } else {
                adapter.addData(response.getList());
            }
        }
        // Both are finished whichever action was running, because this point does not track which
        // one it was.
        recommendRefresh.finishRefresh();
        recommendRefresh.finishLoadMore();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes this activity's adapter data, and the record's uid is opened as a
        // private conversation with the OTHER source.
        if (view.getId() == R.id.remind_started) {
            RongCloudManager.getInstance().openConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                    ((ViolationVO) this.adapter.getData().get(position)).getUid(), ChatSource.OTHER);
        }
    }
}
