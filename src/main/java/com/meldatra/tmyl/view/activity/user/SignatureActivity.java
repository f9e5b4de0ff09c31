package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Signature editor, opened for result (code 5) with "text"; returns the edited "text".
 */
public class SignatureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_signature);
    }
}
