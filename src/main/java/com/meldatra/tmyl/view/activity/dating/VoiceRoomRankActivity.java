/*
 * Shows three weekly gift rankings (income, spending and rooms) in one shared list, switched by
 * three tabs. Each tab has its own presenter, attached in initView. A tab click goes through show,
 * which records the tab and asks that tab's presenter for the week's rank. Every presenter reports
 * to the same onLoadRankSuccess, which replaces the list. The rule button opens the rule dialog
 * for whichever tab was chosen last.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.bean.vo.RankUserVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.RoomTotalExpendRankContract;
import com.meldatra.tmyl.contract.RoomTotalIncomeRankContract;
import com.meldatra.tmyl.contract.RoomTotalRoomRankContract;
import com.meldatra.tmyl.presenter.RoomTotalExpendRankPresenter;
import com.meldatra.tmyl.presenter.RoomTotalIncomeRankPresenter;
import com.meldatra.tmyl.presenter.RoomTotalRoomRankPresenter;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.RoomRankUserListDialog;

/**
 * Voice room ranking screen, opened from an advert: the site's weekly gift ranks in three tabs,
 * income, spending and rooms, each with its rule.
 */
public class VoiceRoomRankActivity extends BaseActivity implements RoomTotalIncomeRankContract.View, RoomTotalExpendRankContract.View, RoomTotalRoomRankContract.View {
    /**
     * Three presenters attached by hand in initView; only one is asked to load at a time,
     * depending on the tab.
     */
    private final RoomTotalIncomeRankPresenter income = new RoomTotalIncomeRankPresenter();
    private final RoomTotalExpendRankPresenter expend = new RoomTotalExpendRankPresenter();
    private final RoomTotalRoomRankPresenter rooms = new RoomTotalRoomRankPresenter();
    private PlainRowAdapter<RankUserVO> users;
    /**
     * The tab last passed to show; it starts as income and decides which rule the confirm button's
     * dialog explains.
     */
    private RangeType shown = RangeType.INCOME;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_room_rank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_voice_room_rank);
        income.attachView(this);
        expend.attachView(this);
        rooms.attachView(this);
        // Each row is plain text: the user's nickname and their score turned into a string.
        users = PlainRowAdapter.into(findViewById(R.id.plain_list), user -> new CharSequence[]{user.getNickname(), String.valueOf(user.getScore())});
        // The tabs are set up through the dialog class's static helper on this window's decor
        // view; each click goes to show with its range.
        RoomRankUserListDialog.tab(getWindow().getDecorView(), R.id.plain_tab1, R.string.rank_income, v -> show(RangeType.INCOME));
        RoomRankUserListDialog.tab(getWindow().getDecorView(), R.id.plain_tab2, R.string.rank_expend, v -> show(RangeType.EXPEND));
        RoomRankUserListDialog.tab(getWindow().getDecorView(), R.id.plain_tab3, R.string.rank_rooms, v -> show(RangeType.ROOM));
        findViewById(R.id.plain_confirm).setOnClickListener(v -> DialogHolder.getDialog().showRoomTotalRankRuleDialog(getSupportFragmentManager(), shown));
        show(RangeType.INCOME);
    }

    /**
     * Records the tab before loading, so the rule dialog matches the tab even while the load is
     * still running; every tab asks for the WEEK range.
     */
    private void show(RangeType type) {
        shown = type;
        if (type == RangeType.INCOME) income.loadRoomTotalRank(RankType.WEEK);
        else if (type == RangeType.EXPEND) expend.loadRoomTotalRank(RankType.WEEK);
        else rooms.loadRoomTotalRank(RankType.WEEK);
    }

    @Override
    public void onLoadRankSuccess(RoomGiftRankResponse roomGiftRankResponse) {
        // Whichever presenter answers, its list replaces the whole shared list; there is no
        // paging.
        users.setList(roomGiftRankResponse.getList());
    }

    @Override
    public void onLoadFailed(String message) {
        // Any tab's failure shows as a toast and leaves the list as it was.
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void onLoadStart() {
    }
}
