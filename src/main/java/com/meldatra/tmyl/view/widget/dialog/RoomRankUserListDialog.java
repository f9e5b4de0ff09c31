/*
 * Shows the current room's rank lists under three tabs that share one list of rows. onViewCreated
 * attaches three presenters to this dialog and binds the header: the rule button opens the rule
 * dialog and the other button closes. It makes the line under the list open RoomRankMemberDialog
 * and wires each tab to its presenter; the day's income is loaded first. Every presenter's answer
 * lands in the same users adapter and replaces what is shown, and every failure toasts. All three
 * presenters are detached together in onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.bean.vo.RankUserVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.GuardRankContract;
import com.meldatra.tmyl.contract.RoomGiftExpendRankContract;
import com.meldatra.tmyl.contract.RoomGiftRankContract;
import com.meldatra.tmyl.presenter.GuardRankPresenter;
import com.meldatra.tmyl.presenter.RoomGiftExpendRankPresenter;
import com.meldatra.tmyl.presenter.RoomGiftIncomeRankPresenter;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The room's ranks in three tabs: today's gift income (RoomGiftIncomeRankPresenter) and gift
 * spending (RoomGiftExpendRankPresenter) in the room, and the room owner's guards
 * (GuardRankPresenter). The rule button opens the rank's rule; the line under the list opens the
 * room's ranked members by rank type (RoomRankMemberDialog).
 */
public class RoomRankUserListDialog extends PlainListDialog implements RoomGiftRankContract.View, RoomGiftExpendRankContract.View, GuardRankContract.View2 {
    private final RoomGiftIncomeRankPresenter income = new RoomGiftIncomeRankPresenter();
    private final RoomGiftExpendRankPresenter expend = new RoomGiftExpendRankPresenter();
    private final GuardRankPresenter guard = new GuardRankPresenter();
    private PlainRowAdapter<RankUserVO> users;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        income.attachView(this);
        expend.attachView(this);
        guard.attachView(this);
        PlainViews.bind(view, getString(R.string.rank_room), getString(R.string.rank_rule), null,
                v -> DialogHolder.getDialog().showRoomRankRuleDialog(getParentFragmentManager()), v -> dismiss(), getString(R.string.rank_member_entry));
        view.findViewById(R.id.plain_text).setOnClickListener(v -> new RoomRankMemberDialog().show(getParentFragmentManager(), "room_rank_member"));
        users = rankRows(this);
        view.findViewById(R.id.plain_tabs).setVisibility(View.VISIBLE);
        tab(view, R.id.plain_tab1, R.string.rank_income, v -> income.loadRoomGiftRank(RankType.DAY));
        tab(view, R.id.plain_tab2, R.string.rank_expend, v -> expend.loadRoomGiftRank(RankType.DAY));
        // The guard rank is requested for the room creator's id, read when the tab is tapped, so
        // it follows whatever room RoomManager holds at that moment.
        tab(view, R.id.plain_tab3, R.string.rank_guard, v -> guard.loadGuardRank(RoomManager.getInstance().getRoomInfo2().getCreator().getId(), true));
        // The day's income loads without a tap, so the list is not empty when the dialog opens.
        income.loadRoomGiftRank(RankType.DAY);
    }

    /** The list's rows for ranked users: the name and the score. */
    public static PlainRowAdapter<RankUserVO> rankRows(PlainListDialog dialog) {
        // RoomRankMemberDialog and RoseRankDialog share this, so every rank list shows the same
        // two columns. The score goes through String.valueOf, so a score of 1200 shows as "1200".
        return dialog.rows(user -> new CharSequence[]{user.getNickname(), String.valueOf(user.getScore())});
    }

    /** Names the tab and sets what choosing it does. */
    public static void tab(View root, int id, int name, View.OnClickListener onChoose) {
        TextView tab = root.findViewById(id);
        // name is a string resource id, so setText looks up the text itself.
        tab.setText(name);
        tab.setOnClickListener(onChoose);
    }

    @Override
    public void onLoadRankSuccess(RoomGiftRankResponse roomGiftRankResponse) {
        // Both gift presenters report here, so whichever one answers last fills the list.
        users.setList(roomGiftRankResponse.getList());
    }

    @Override
    public void showGuardRank(GuardRankResponse data, boolean isHaveRanking) {
        users.setList(data.getList());
    }

    @Override
    public void onLoadFailed(String message) {
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void showGuardRankError(String msg) {
        // Guard errors reuse the gift-rank toast.
        onLoadFailed(msg);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void showGuardRankLoading() {
    }

    @Override
    public void onDestroyView() {
        // All three presenters are detached, because all three were attached in onViewCreated,
        // whichever tabs were used.
        income.detachView();
        expend.detachView();
        guard.detachView();
        super.onDestroyView();
    }
}
