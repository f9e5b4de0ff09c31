package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GroupRank;

/**
 * Contribution or intimacy ranking of a family group.
 */
public class OfferUpAndIntimacyActivity extends BaseActivity {

    public static void start(Context context, String targetId, GroupRank rank) {
        Intent intent = new Intent(context, OfferUpAndIntimacyActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("rank", rank);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_offer_up_and_intimacy);
    }
}
