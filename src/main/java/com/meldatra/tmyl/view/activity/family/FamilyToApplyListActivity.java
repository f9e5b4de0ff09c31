package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * List of applications to join the family under "familyId".
 */
public class FamilyToApplyListActivity extends BaseActivity {

    public static void start(Context context, String familyId) {
        Intent intent = new Intent(context, FamilyToApplyListActivity.class);
        intent.putExtra("familyId", familyId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_to_apply_list);
    }
}
