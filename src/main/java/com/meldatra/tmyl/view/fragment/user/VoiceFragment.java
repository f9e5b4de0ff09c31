/*
 * Shows a paged list of call records with pull-to-refresh and load-more. lazyInit and pull-down
 * ask the presenter for a first page, pull-up for the next one, and the presenter answers through
 * showAudioRecord, showRecordStart or showError. showAudioRecord ends both refresh animations,
 * switches load-more off on the last page and shows an empty-state text in voiceStatus.
 */
package com.meldatra.tmyl.view.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.contract.AudioRecordContract2;
import com.meldatra.tmyl.presenter.AudioRecordPresenter2;
import com.meldatra.tmyl.view.activity.message.AudioRecordEditActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;

/**
 * The message page's call record tab: loads the call records (msg/v1/audioRecordList) the first
 * time it is shown, a page more on pull-up and from the first page on pull-down; a tapped record
 * opens its voice comment.
 */
public class VoiceFragment extends BaseMvpFragment<AudioRecordPresenter2> implements AudioRecordContract2.AudioRecordView {
    /**
     * These three fields are filled by VoiceFragment_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.voice_status)
    TextView voiceStatus;
    @BindView(R.id.voice_refresh)
    SmartRefreshLayout voiceRefresh;
    @BindView(R.id.voice_list)
    RecyclerView voiceList;

    /**
     * Reuses the wallet record row: the title shows the nickname, the amount slot the formatted
     * duration, and the time slot the record's time.
     */
    private final BaseQuickAdapter<AudioRecordVO, BaseViewHolder> adapter = new BaseQuickAdapter<AudioRecordVO, BaseViewHolder>(R.layout.item_wallet_record) {
        @Override
        protected void convert(BaseViewHolder holder, AudioRecordVO item) {
            holder.setText(R.id.record_title, item.getNickname());
            holder.setText(R.id.record_amount, getContext().getString(R.string.audio_record_duration, item.getDuration()));
            holder.setText(R.id.record_time, item.getTime());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected AudioRecordPresenter2 createPresenter() {
        return new AudioRecordPresenter2();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        voiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        voiceList.setAdapter(adapter);
        // Opens the edit screen with the tapped record's id.
        adapter.setOnItemClickListener((a, v, position) -> AudioRecordEditActivity.start(getActivity(), adapter.getItem(position).getId()));
        voiceRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadAudioRecords(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadAudioRecords(true);
            }
        });
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // true asks the presenter for the first page.
        presenter.loadAudioRecords(true);
    }

    /**
     * canCancel is the presenter's refresh flag: a first page replaces the rows, a later one is
     * appended.
     */
    @Override
    public void showAudioRecord(AudioRecordResponse response, boolean canCancel) {
        // Both finish calls run whatever the request was, so neither the refresh nor the load-more
        // animation is left running.
        voiceRefresh.finishRefresh();
        voiceRefresh.finishLoadMore();
        // A non-last page keeps pull-up enabled; the last page turns it off until a later
        // first-page response turns it back on.
        voiceRefresh.setEnableLoadMore(!response.isLast());
        if (canCancel) {
            // A refresh replaces the rows with the response as given; the null check below only
            // guards the append.
            adapter.setList(response.getList());
        } else if (response.getList() != null) {
            adapter.addData(response.getList());
        }
        // The empty text shows only when no rows remain after this update; null clears it once
        // rows exist.
        voiceStatus.setText(adapter.getData().isEmpty() ? getString(R.string.audio_record_empty) : null);
    }

    @Override
    public void showRecordStart() {
        voiceStatus.setText(R.string.waitting);
    }

    @Override
    public void showError(String message) {
        // Errors end both animations too and put the message where the empty text would go.
        voiceRefresh.finishRefresh();
        voiceRefresh.finishLoadMore();
        voiceStatus.setText(message);
    }
}
