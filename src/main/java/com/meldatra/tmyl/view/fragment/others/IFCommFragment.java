/*
 * Shows one invite-related list, chosen by a QueryType passed in the arguments under the key
 * "type". lazyInit starts loading, and the InviteDataListPresenter reports back through
 * showInviteDataLoading, showInviteDataError and showInviteDataList. A LoadingAndRetryManager
 * wrapped around the ifcomm_ll container switches between the loading, retry and content states.
 * The type is read once and reused for every request, for the header text and for the adapter.
 * lazyInit must run before any presenter callback, since those callbacks use the loading helper it
 * creates.
 */
package com.meldatra.tmyl.view.fragment.others;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.OnLoadingRetryListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.QueryType;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.InviteDataContract;
import com.meldatra.tmyl.presenter.InviteDataListPresenter;
import com.meldatra.tmyl.utils.SpanUtils;
import com.meldatra.tmyl.view.adapter.IFCommAdapter;
import com.meldatra.tmyl.view.widget.others.WrapHeightLinearLayoutManager;

public class IFCommFragment extends BaseMvpFragment implements InviteDataContract.View2 {
    @BindView(R.id.ifcomm_award)
    TextView ifcommAward;
    @BindView(R.id.ifcomm_des)
    TextView ifcommDes;
    @BindView(R.id.ifcomm_list)
    RecyclerView ifcommList;
    @BindView(R.id.ifcomm_list_empty)
    TextView ifcommListEmpty;
    @BindView(R.id.ifcomm_ll)
    LinearLayout ifcommLl;
    private IFCommAdapter adapter;
    private LoadingAndRetryManager loadingHelper;
    /**
     * Read from the arguments' "type" entry. Once set it stays fixed, so retries query the same
     * list.
     */
    private QueryType type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ifcomm;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected InviteDataListPresenter newPresenter() {
        return new InviteDataListPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type is read here and again in lazyInit, so whichever runs first sets it, and the
        // null check stops the later one from reading the arguments again.
        if (this.type == null) {
            this.type = (QueryType) getArguments().getSerializable("type");
        }
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        if (this.type == null) {
            this.type = (QueryType) getArguments().getSerializable("type");
        }
        // The retry view's click handler repeats the same request with the stored type, so after
        // an error a tap reloads without recreating the fragment.
        this.loadingHelper = LoadingAndRetryManager.create(this.ifcommLl, new OnLoadingRetryListener() {
            private void loadData(View view) {
                ((InviteDataListPresenter) IFCommFragment.this.presenter).loadInviteDataList(IFCommFragment.this.type);
            }

            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(clickView -> loadData(clickView));
            }
        });
        ((InviteDataListPresenter) this.presenter).loadInviteDataList(this.type);
    }

    @Override
    public void showInviteDataLoading() {
        this.loadingHelper.showLoading();
    }

    /**
     * Switches to the retry state before the toast so the user can tap to reload. The error text
     * is shown as the presenter gave it.
     */
    @Override
    public void showInviteDataError(String error) {
        this.loadingHelper.showRetry();
        DialogHolder.getInstance().showToast(getActivity(), error);
    }

    @Override
    public void showInviteDataList(InviteDataListResponse response) {
        this.loadingHelper.showContent();
        // Only INCOME_DETAIL and INVITE_MEMBER show the award line, with today's and total values
        // each tinted #F3402E. Any other type hides it with 8 (View.GONE); 0 is View.VISIBLE.
        if (this.type == QueryType.INCOME_DETAIL) {
            this.ifcommAward.setVisibility(0);
            SpanUtils.with(this.ifcommAward).append("今日奖励现金:").append(response.getTodayData()).setForegroundColor(Color.parseColor("#F3402E")).append("   ").append("总奖励现金:").append(response.getTotalData()).setForegroundColor(Color.parseColor("#F3402E")).create();
        } else if (this.type == QueryType.INVITE_MEMBER) {
            this.ifcommAward.setVisibility(0);
            SpanUtils.with(this.ifcommAward).append("今日邀请人数:").append(response.getTodayData()).setForegroundColor(Color.parseColor("#F3402E")).append("   ").append("总邀请人数:").append(response.getTotalData()).setForegroundColor(Color.parseColor("#F3402E")).create();
        } else {
            this.ifcommAward.setVisibility(8);
        }
        // A null or empty list hides the description and the list, shows a tinted invite prompt
        // instead, and returns before any adapter is built. An adapter from an earlier load
        // therefore stays attached to the hidden list.
        if (response.getList() == null || response.getList().size() == 0) {
            this.ifcommDes.setVisibility(8);
            this.ifcommList.setVisibility(8);
            this.ifcommListEmpty.setVisibility(0);
            SpanUtils.with(this.ifcommListEmpty).append("立即").append("邀请好友").setForegroundColor(Color.parseColor("#F3402E")).append("赚收益").create();
            return;
        }
        this.ifcommList.setVisibility(0);
        this.ifcommListEmpty.setVisibility(8);
        // Only these three types change the description, so any other type leaves ifcommDes as it
        // was.
        switch (this.type) {
            case INCOME_DETAIL:
                this.ifcommDes.setVisibility(0);
                this.ifcommDes.setText("收益明细仅展示当天，更多记录可在钱包中查看");
                break;
            case INVITE_MEMBER:
                this.ifcommDes.setVisibility(0);
                this.ifcommDes.setText("邀请人数仅展示当天");
                break;
            case AWARD_RANK:
                this.ifcommDes.setVisibility(8);
                break;
        }
        // Every non-empty load builds a new adapter and layout manager, replacing the previous
        // ones, and the adapter receives the type to pick how rows are shown.
        this.adapter = new IFCommAdapter(R.layout.item_ifcomm, response.getList(), this.type);
        this.ifcommList.setLayoutManager(new WrapHeightLinearLayoutManager(getActivity()));
        this.ifcommList.setAdapter(this.adapter);
    }
}
