/*
 * Shows one of a family group's rank pages in a single list, chosen by the GroupRank extra.
 * INTIMACY loads close friends through the base CloseFriendRankPresenter into a FriendAdapter.
 * OFFER_UP loads the day's member rank through FamilyRankPresenter2 into a line adapter on the
 * same list. The rank is read in initView and decides which adapter is used, whether the explain
 * button appears and which load initData starts. A null rank leaves an empty list and starts no
 * load.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.emums.GroupRank;
import com.meldatra.tmyl.bean.emums.MemberRankExplain;
import com.meldatra.tmyl.bean.response.CloseFriendRankResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.CloseFriendRankContract;
import com.meldatra.tmyl.contract.FamilyMemberRankContract;
import com.meldatra.tmyl.presenter.CloseFriendRankPresenter;
import com.meldatra.tmyl.presenter.FamilyRankPresenter2;
import com.meldatra.tmyl.view.adapter.LineAdapter;
import com.meldatra.tmyl.view.adapter.FriendAdapter;

/**
 * A family group chat's rank pages, opened from the chat with the family id ("targetId") and the
 * rank to show ("rank"): the intimacy rank lists the family's close friends with their intimacy,
 * as CloseFriendRankPresenter loads them; the offer-up rank lists the members with what each
 * contributed, as FamilyRankPresenter2 loads them. The title's right button explains the rank.
 */
public class OfferUpAndIntimacyActivity extends BaseActivity<CloseFriendRankPresenter> implements CloseFriendRankContract.View2, FamilyMemberRankContract.View2 {
    /**
     * Set on the list first for every rank. For OFFER_UP it is then replaced by the line adapter.
     */
    private final FriendAdapter adapter = new FriendAdapter(0);
    private final FamilyRankPresenter2 memberRankPresenter = new FamilyRankPresenter2();
    /**
     * Only created when rank is OFFER_UP. The member-rank callbacks rely on this, since only that
     * case starts the member-rank load.
     */
    private LineAdapter<FamilyMemberVO> memberAdapter;
    private TextView screenStatus;
    private GroupRank rank;

    public static void start(Context context, String targetId, GroupRank rank) {
        Intent intent = new Intent(context, OfferUpAndIntimacyActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("rank", rank);
        context.startActivity(intent);
    }

    @Override
    protected CloseFriendRankPresenter createPresenter() {
        return new CloseFriendRankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_offer_up_and_intimacy);
        // Attached even when rank is INTIMACY, so it is always detached in realOnDestroy whatever
        // the rank.
        memberRankPresenter.attachView(this);
        rank = (GroupRank) getIntent().getSerializableExtra("rank");
        screenStatus = findViewById(R.id.screen_status);
        RecyclerView list = findViewById(R.id.screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        if (rank == GroupRank.OFFER_UP) {
            // As on the other screens, LineAdapter.show puts its adapter on the given list, so for
            // offer-up it takes the place of the FriendAdapter set above.
            memberAdapter = LineAdapter.show(list, FamilyDetailActivity.RANK_ROWS);
        }
        if (rank != null) {
            // MemberRankExplain.valueOf needs a constant with the same name as the GroupRank; a
            // rank without one makes valueOf throw IllegalArgumentException when the button is
            // tapped.
            setRightButton(getString(R.string.family_rank_explain), v -> DialogHolder.getDialog()
                    .showOfferUpIntimacyExplainDialog(getSupportFragmentManager(), MemberRankExplain.valueOf(rank.name())));
        }
    }

    @Override
    public void initData() {
        if (rank == GroupRank.INTIMACY) {
            // The family id is read from the intent at load time; it is not kept in a field.
            presenter.loadCloseFriendRank(getIntent().getStringExtra("targetId"), true);
        } else if (rank == GroupRank.OFFER_UP) {
            // The offer-up rank always uses the day period.
            memberRankPresenter.loadFamilyRank(getIntent().getStringExtra("targetId"), FamilyRankType.RANK_DAY, true);
        }
    }

    @Override
    public void showFamilyRank(FamilyMemberRankResponse response, boolean isRefresh) {
        memberAdapter.setList(response.getList());
        // The empty message is based on the list after setList, so an empty rank shows the empty
        // text rather than a blank screen.
        screenStatus.setText(memberAdapter.getData().isEmpty() ? getString(R.string.screen_status_empty) : null);
    }

    /**
     * Called as the load starts.
     */
    @Override
    public void showFamilyRankEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onFamilyRankError(String errMsg) {
        // Both rank paths report errors on the status line, leaving any shown rows in place.
        screenStatus.setText(errMsg);
    }

    @Override
    protected void realOnDestroy() {
        // Only the member-rank presenter is detached here; the base presenter from createPresenter
        // is not touched in this method.
        memberRankPresenter.detachView();
    }

    @Override
    public void showCloseFriendRank(CloseFriendRankResponse response, boolean isShowLoading) {
        adapter.setList(response.getList());
        // Checks the FriendAdapter's data, which is the adapter on screen for the intimacy rank.
        screenStatus.setText(adapter.getData().isEmpty() ? getString(R.string.screen_status_empty) : null);
    }

    @Override
    public void showCloseFriendRankLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showCloseFriendRankError(String e) {
        screenStatus.setText(e);
    }
}
