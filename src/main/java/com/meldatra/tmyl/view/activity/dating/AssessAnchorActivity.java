package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Anchor assessment screen, closed when a room message asks for it (MessageNotifyListener).
 */
public class AssessAnchorActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_assess_anchor);
    }
}
