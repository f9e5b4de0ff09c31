/*
 * Shows two rankings of one family side by side in the two-list layout. The base
 * FamilyRankPresenter loads the closeness rank into the second list. FamilyRankPresenter2 loads
 * the members' rank for the period given in the intent into the first list.
 * FamilyRankExplainPresenter, on the right button, fetches the rules text and shows it in a
 * dialog. The two loads are started together in initData and answer independently. Only the
 * closeness rank drives the status line; member-rank and explain errors are toasts.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.response.FamilyDetailCloseRankResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.FamilyCloseRankContract;
import com.meldatra.tmyl.contract.FamilyMemberRankContract;
import com.meldatra.tmyl.contract.FamilyRankExplainContract;
import com.meldatra.tmyl.presenter.FamilyRankExplainPresenter;
import com.meldatra.tmyl.presenter.FamilyRankPresenter;
import com.meldatra.tmyl.presenter.FamilyRankPresenter2;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The ranking of the family under "familyId": its members' rank for the period under "rankType"
 * (FamilyRankPresenter2) and its closeness rank (FamilyRankPresenter); the title's right button
 * shows how the rank is worked out.
 */
public class FamilyRankingActivity extends BaseActivity<FamilyRankPresenter>
        implements FamilyCloseRankContract.View2, FamilyMemberRankContract.View2, FamilyRankExplainContract.View2 {
    /**
     * These two presenters are attached in initView and detached in realOnDestroy, separately from
     * the base presenter.
     */
    private final FamilyRankPresenter2 memberRankPresenter = new FamilyRankPresenter2();
    private final FamilyRankExplainPresenter explainPresenter = new FamilyRankExplainPresenter();
    TextView screenStatus;
    private LineAdapter<FamilyMemberVO> memberAdapter;
    private LineAdapter<FamilyMemberVO> closeAdapter;

    private String familyId;
    /**
     * Read with getSerializableExtra, so the caller must put a FamilyRankType in the intent. If
     * the extra is missing this stays null and is passed to the member-rank load as null.
     */
    private FamilyRankType rankType;

    public static void start(Context context, String familyId, FamilyRankType rankType) {
        Intent intent = new Intent(context, FamilyRankingActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("rankType", rankType);
        context.startActivity(intent);
    }

    @Override
    protected FamilyRankPresenter createPresenter() {
        return new FamilyRankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_lists;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_ranking);
        memberRankPresenter.attachView(this);
        explainPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        familyId = getIntent().getStringExtra("familyId");
        rankType = (FamilyRankType) getIntent().getSerializableExtra("rankType");
        ((TextView) findViewById(R.id.two_lists_first_title)).setText(R.string.family_member_rank);
        ((TextView) findViewById(R.id.two_lists_second_title)).setText(R.string.family_close_rank);
        // The shared two-list layout has a header that this screen does not use, so it is hidden.
        findViewById(R.id.two_lists_header).setVisibility(View.GONE);
        // Both lists use the same row format from FamilyDetailActivity, so member and closeness
        // rows look alike.
        memberAdapter = LineAdapter.show(findViewById(R.id.two_lists_first), FamilyDetailActivity.RANK_ROWS);
        closeAdapter = LineAdapter.show(findViewById(R.id.two_lists_second), FamilyDetailActivity.RANK_ROWS);
        // The explain text is fetched on every tap rather than cached, so each tap makes a new
        // request.
        setRightButton(getString(R.string.family_rank_explain), v -> explainPresenter.loadRankExplain(familyId));
    }

    @Override
    public void initData() {
        // The closeness rank's loading, result and error all drive screenStatus; the member rank
        // below never touches it.
        presenter.loadFamilyRank(familyId, true, true);
        memberRankPresenter.loadFamilyRank(familyId, rankType, true);
    }

    @Override
    public void showCloseRankLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showCloseRankList(FamilyDetailCloseRankResponse response, boolean isShowLoading) {
        // A closeness result clears the status line, even if the member rank has not arrived yet.
        screenStatus.setText(null);
        closeAdapter.setList(response == null ? null : response.getList());
    }

    @Override
    public void showCloseRankError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showFamilyRank(FamilyMemberRankResponse response, boolean isRefresh) {
        memberAdapter.setList(response == null ? null : response.getList());
    }

    /**
     * An empty member rank leaves the first list as it was; nothing is cleared or shown.
     */
    @Override
    public void showFamilyRankEmpty() {
    }

    @Override
    public void onFamilyRankError(String errMsg) {
        // Member-rank errors are toasts so they do not overwrite the closeness rank's status line.
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    public void showRankExplain(FamilyRankExplainResponse response) {
        DialogHolder.getDialog().showFamilyRankExplainDialog(getSupportFragmentManager(), response);
    }

    /**
     * No loading indicator is shown while the explanation is being fetched.
     */
    @Override
    public void showRankExplainLoading() {
    }

    @Override
    public void showRankExplainError(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    protected void realOnDestroy() {
        memberRankPresenter.detachView();
        explainPresenter.detachView();
    }
}
