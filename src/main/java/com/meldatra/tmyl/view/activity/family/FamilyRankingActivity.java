package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRankType;

/**
 * Family ranking screen for a family id and a ranking period.
 */
public class FamilyRankingActivity extends BaseActivity {

    public static void start(Context context, String familyId, FamilyRankType rankType) {
        Intent intent = new Intent(context, FamilyRankingActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("rankType", rankType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_ranking);
    }
}
