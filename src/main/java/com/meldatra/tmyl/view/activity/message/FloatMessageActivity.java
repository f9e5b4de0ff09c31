/*
 * Hosts the MessageFragment in a plain container so that the message page runs as an activity of
 * its own.
 */
package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;

/**
 * Message list shown floating over a room: the message page (MessageFragment); its presence on the
 * stack tells other screens a room chat is open.
 */
public class FloatMessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_float_message);
        // The fragment is added only on a fresh start, because after a recreate the fragment
        // manager restores the one already there.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_host, new MessageFragment()).commit();
        }
    }
}
