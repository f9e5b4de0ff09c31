/*
 * A KTV song list with three tabs that share one adapter. Tab 0 lists recommended songs filtered
 * by the typed keyword through PlayListPresenter2, tab 1 the songs ordered in the room through
 * PlaylistPresenter, and tab 2 the songs this user sang through PlayListPresenter. showTab records
 * the tab and reloads from the first page; the other button loads the next page of the current
 * tab, and all three presenters deliver into show. On tab 0, a tap hands the song to
 * KtvSongManager to download or order, and its progress and result callbacks redraw the rows.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PlayStatus;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.chatroom.KtvSongManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.PlayItemListContract;
import com.meldatra.tmyl.contract.PlayListContract;
import com.meldatra.tmyl.contract.PlayListContract2;
import com.meldatra.tmyl.presenter.PlayListPresenter;
import com.meldatra.tmyl.presenter.PlayListPresenter2;
import com.meldatra.tmyl.presenter.PlaylistPresenter;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The room's KTV song lists in three tabs: the recommended songs, searched by the typed keyword
 * (PlayListPresenter2), the songs ordered in the room (PlaylistPresenter) and the songs this user
 * sang (PlayListPresenter). Tapping a recommended song downloads it and orders it, showing the
 * download's progress; the room then plays it when the server changes the song.
 */
public class MusicListDialog extends PlainListDialog implements PlayListContract2.View, PlayListContract.View2, PlayItemListContract.View2, KtvSongManager.SongPlayListener {
    private final PlayListPresenter2 recommend = new PlayListPresenter2();
    private final PlaylistPresenter ordered = new PlaylistPresenter();
    private final PlayListPresenter sung = new PlayListPresenter();
    private PlainRowAdapter<PlayItemVO> songs;
    private EditText keyword;
    /**
     * Index of the current tab, from 0 to 2. load, status and the row click all read it, so
     * showTab sets it before reloading.
     */
    private int tab;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recommend.attachView(this);
        ordered.attachView(this);
        sung.attachView(this);
        keyword = view.findViewById(R.id.plain_input);
        keyword.setHint(R.string.ktv_search_hint);
        PlainViews.bind(view, getString(R.string.ktv_songs), getString(R.string.ktv_search), getString(R.string.ktv_more),
                v -> showTab(0), v -> load(false));
        view.findViewById(R.id.plain_tabs).setVisibility(View.VISIBLE);
        // tabs and names are parallel arrays: index i gives tab view i the label names[i] and a
        // click that shows tab i.
        int[] tabs = {R.id.plain_tab1, R.id.plain_tab2, R.id.plain_tab3};
        int[] names = {R.string.ktv_recommend, R.string.ktv_ordered, R.string.ktv_sung};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each lambda keeps its own index.
            final int index = i;
            TextView tabView = view.findViewById(tabs[i]);
            tabView.setText(names[i]);
            tabView.setOnClickListener(v -> showTab(index));
        }
        // Each row shows the song name and its status text, recomputed whenever the adapter
        // redraws.
        songs = rows(item -> new CharSequence[]{item.getName(), status(item)});
        songs.setOnItemClickListener((adapter, v, position) -> {
            // Taps on the ordered and sung tabs do nothing. This dialog is passed as the
            // SongPlayListener that receives the progress and result callbacks.
            if (tab == 0) KtvSongManager.getInstance().playOrDownloadSong(songs.getItem(position), this);
        });
        showTab(0);
    }

    /**
     * ORDER shows the ordered label, and DOWNLOADING shows the progress, so 45 gives "45%". Any
     * other status shows the order action on tab 0 and null on the other tabs.
     */
    private String status(PlayItemVO item) {
        if (item.getPlayStatus() == PlayStatus.ORDER) return getString(R.string.ktv_status_ordered);
        if (item.getPlayStatus() == PlayStatus.DOWNLOADING) return item.getProgress() + "%";
        return tab == 0 ? getString(R.string.ktv_order) : null;
    }

    private void showTab(int index) {
        tab = index;
        keyword.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        // Switching tabs always refreshes, so the previous tab's rows are replaced.
        load(true);
    }

    private void load(boolean refresh) {
        // The keyword is read on every load, so paging on tab 0 uses whatever is typed now, not
        // the text of the last search.
        if (tab == 0) recommend.loadPlaylist(refresh, keyword.getText().toString());
        else if (tab == 1) ordered.loadPlaylist(refresh);
        else sung.loadPlayList(refresh);
    }

    /**
     * A refresh replaces the rows with the page's list, even if that list is null. A next page is
     * appended only when its list is non-null.
     */
    private void show(PageResponse<PlayItemVO> page, boolean refresh) {
        if (refresh) songs.setList(page.getList());
        else if (page.getList() != null) songs.addData(page.getList());
    }

    private void showError(String message) {
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void onLoadPlaylistSuccess(PlayListResponse playListResponse, boolean refresh) {
        show(playListResponse, refresh);
    }

    @Override
    public void showPlayList(PlayListResponse data, boolean refresh) {
        show(data, refresh);
    }

    /**
     * isShowLoading is passed on as the refresh flag.
     */
    @Override
    public void showPlayItemPage(PageResponse<PlayItemVO> response, boolean isShowLoading) {
        show(response, isShowLoading);
    }

    @Override
    public void onLoadFailed(String message) {
        showError(message);
    }

    @Override
    public void onPlayListError(String errMsg) {
        showError(errMsg);
    }

    @Override
    public void showPlayItemError(String s) {
        showError(s);
    }

    /**
     * The start, empty and loading states need no display here.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onPlayListEmpty() {
    }

    @Override
    public void showPlayItemLoading() {
    }

    /**
     * Redraws every row so status re-reads each item's play status and progress.
     */
    @Override
    public void onProgress(float progress, PlayItemVO item) {
        songs.notifyDataSetChanged();
    }

    @Override
    public void onOrdered(PlayItemVO item) {
        songs.notifyDataSetChanged();
    }

    @Override
    public void onFailure(PlayItemVO item) {
        songs.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        songs.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // All three presenters were attached in onViewCreated, so all three are detached before
        // the view goes.
        recommend.detachView();
        ordered.detachView();
        sung.detachView();
        super.onDestroyView();
    }
}
