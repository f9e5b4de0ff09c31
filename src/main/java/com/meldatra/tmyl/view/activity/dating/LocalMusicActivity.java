/*
 * Lists songs from SongListPresenter and returns the one the user taps to the calling activity as
 * a result. Every load goes through presenter.loadSongs(): on startup, on pull-to-refresh, and
 * from the empty and retry screens. The presenter answers through the three View2 callbacks. Those
 * callbacks switch LoadingAndRetryManager between loading, empty, retry and content states,
 * depending on whether the adapter already holds rows.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.OnLoadingRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.Song;
import com.meldatra.tmyl.contract.SongListContract;
import com.meldatra.tmyl.presenter.SongListPresenter;
import com.meldatra.tmyl.view.adapter.LocalMusicAdapter;

import java.io.Serializable;
import java.util.List;

public class LocalMusicActivity extends BaseActivity implements OnItemClickListener, SongListContract.View2 {
    /**
     * Holds the rows currently shown. Its getData().size() decides whether loading and error
     * states cover the screen or leave the list in place.
     */
    private LocalMusicAdapter localMusicAdapter;
    private LoadingAndRetryManager loadingAndRetryManager;
    @BindView(R.id.localmusic_recyclerview)
    RecyclerView localmusicRecyclerview;
    @BindView(R.id.localmusic_refresh)
    SmartRefreshLayout localmusicRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_localmusic;
    }

    /**
     * The base class stores what this returns in its presenter field, which the rest of the class
     * casts back to SongListPresenter.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public SongListPresenter createPresenter() {
        return new SongListPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleText(R.string.localmusic_list);
        // Both the empty view and the retry view get listeners that just reload, so tapping either
        // screen repeats the same loadSongs() request.
        this.loadingAndRetryManager = LoadingAndRetryManager.create(this, new OnLoadingRetryListener() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(view2 -> onRetryClick(view2));
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(view2 -> onEmptyClick(view2));
            }

            private void onEmptyClick(View view) {
                ((SongListPresenter) LocalMusicActivity.this.presenter).loadSongs();
            }

            private void onRetryClick(View view) {
                ((SongListPresenter) LocalMusicActivity.this.presenter).loadSongs();
            }
        });
        // Only pull-to-refresh is enabled, because loadSongs() fetches the whole list and there is
        // no page to append.
        this.localmusicRefresh.setEnableLoadMore(false);
        this.localmusicRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefresh(refreshLayout));
        this.localMusicAdapter = new LocalMusicAdapter(R.layout.item_localmusic);
        this.localMusicAdapter.setOnItemClickListener(this);
        this.localmusicRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.localmusicRecyclerview.setAdapter(this.localMusicAdapter);
        ((SongListPresenter) this.presenter).loadSongs();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((SongListPresenter) this.presenter).loadSongs();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The item is cast to Serializable for the bundle, so Song must implement it or this
        // throws ClassCastException. The key "song" is what the caller reads back.
        bundle.putSerializable("song", (Serializable) this.localMusicAdapter.getItem(position));
        intent.putExtras(bundle);
        // -1 is Activity.RESULT_OK, so this screen is only useful when it was started for a
        // result.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void showSongs(List<Song> list) {
        // A null list and an empty list are both treated as no songs and show the empty view,
        // whose tap reloads.
        if (list == null || list.size() == 0) {
            this.loadingAndRetryManager.showEmpty();
            return;
        }
        this.loadingAndRetryManager.showContent();
        this.localmusicRefresh.finishRefresh();
        // replaceData swaps in the whole list rather than appending, matching the full reload done
        // on every refresh.
        this.localMusicAdapter.replaceData(list);
    }

    @Override
    public void showSongsEmpty() {
        // The loading overlay appears only when nothing is shown yet. For example, a refresh over
        // 10 existing rows keeps them visible.
        if (this.localMusicAdapter.getData().size() == 0) {
            this.loadingAndRetryManager.showLoading();
        }
    }

    @Override
    public void onSongsError(String str) {
        // The refresh spinner is stopped first in every case. The retry screen then covers the
        // list only if no rows were loaded before, so an error after a successful load keeps the
        // old list.
        this.localmusicRefresh.finishRefresh();
        if (this.localMusicAdapter.getData().size() == 0) {
            this.loadingAndRetryManager.showRetry();
        }
    }
}
