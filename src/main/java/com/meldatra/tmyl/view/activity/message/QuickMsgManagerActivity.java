package com.meldatra.tmyl.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Quick-message manager, opened for result (code 17) from a conversation; a chosen greet message
 * returns under "data".
 */
public class QuickMsgManagerActivity extends BaseActivity {

    /**
     * The request code the conversation fragment checks in onActivityResult.
     */
    public static final int REQUEST_CODE = 17;

    public static void startForResult(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), QuickMsgManagerActivity.class), REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_quick_msg_manager);
    }
}
