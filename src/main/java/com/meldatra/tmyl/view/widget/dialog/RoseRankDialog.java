/*
 * Shows the current room's rose rank for three periods in one list. setData supplies the period
 * keys for day, week and month. onViewCreated binds the header, builds the shared name-and-score
 * rows, wires the three tabs and loads the day. Each load asks ApiRepository for the room's rank
 * at that key and replaces the rows, and failures toast.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoseRankResponse;
import com.meldatra.tmyl.bean.vo.RankUserVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The room's rose rank for the day, week or month it is handed (one tab each): the users ranked by
 * the roses they got.
 */
public class RoseRankDialog extends PlainListDialog {
    private String month;
    private String day;
    private String week;
    private PlainRowAdapter<RankUserVO> users;

    /**
     * Must run before the view is created, because onViewCreated loads the day key at once.
     */
    public void setData(String month, String day, String week) {
        this.month = month;
        this.day = day;
        this.week = week;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.rank_rose), null, null, v -> dismiss(), v -> dismiss());
        users = RoomRankUserListDialog.rankRows(this);
        view.findViewById(R.id.plain_tabs).setVisibility(View.VISIBLE);
        RoomRankUserListDialog.tab(view, R.id.plain_tab1, R.string.rank_day, v -> load(day, true));
        RoomRankUserListDialog.tab(view, R.id.plain_tab2, R.string.rank_week, v -> load(week, false));
        RoomRankUserListDialog.tab(view, R.id.plain_tab3, R.string.rank_month, v -> load(month, false));
        // Only the day tab passes isToday as true; week and month pass false along with their own
        // keys.
        load(day, true);
    }

    private void load(String date, boolean isToday) {
        ApiRepository.getInstance().getRoseRank2(RoomManager.getInstance().getRoomInfo2().getId(), date, isToday, new ApiCallback<RoseRankResponse>() {
            @Override
            public void onSuccess(RoseRankResponse data) {
                users.setList(data.getList());
            }

            @Override
            public void onError(ApiException e) {
                // The toast uses DialogHolder's app context instead of the dialog's, because
                // getContext returns null once the fragment is detached and a late error could
                // arrive then.
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
            }
        });
    }
}
