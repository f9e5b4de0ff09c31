package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.response.FamilyDetailCloseRankResponse;
import com.meldatra.tmyl.contract.FamilyCloseRankContract;
import com.meldatra.tmyl.presenter.FamilyRankPresenter;

/**
 * The ranking of the family under "familyId", loaded through FamilyRankPresenter; "rankType" is
 * the period the caller asks for.
 */
public class FamilyRankingActivity extends BaseActivity<FamilyRankPresenter> implements FamilyCloseRankContract.View2 {
    TextView screenStatus;

    private String familyId;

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
        return R.layout.activity_presenter_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_ranking);
        screenStatus = findViewById(R.id.screen_status);
        familyId = getIntent().getStringExtra("familyId");
    }

    @Override
    public void initData() {
        presenter.loadFamilyRank(familyId, true, true);
    }

    @Override
    public void showCloseRankLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showCloseRankList(FamilyDetailCloseRankResponse response, boolean isShowLoading) {
        screenStatus.setText(null);
    }

    @Override
    public void showCloseRankError(String message) {
        screenStatus.setText(message);
    }
}
