/*
 * Hosts the conversation fragment in a plain fragment layout under a fixed title.
 */
package com.meldatra.tmyl.view.activity.family;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.SConversationFragment;

/**
 * The chat square screen that RongCloud routes square conversations to: the square's chat room
 * conversation (targetId, ConversationType in the intent) in the conversation fragment, which sets
 * its title.
 */
public class ChatSquareActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_chat_square);
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_host, new SConversationFragment()).commit();
        }
    }
}
