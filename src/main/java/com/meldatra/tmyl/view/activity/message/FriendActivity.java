/*
 * Shows the close friends' conversation list, titled with the description of SessionTag.FRIEND.
 * The list is a FriendSessionFragment that receives that tag under "tag" and is placed in the
 * friend_content container. friendContentview is bound by Butter Knife through
 * FriendActivity_ViewBinding.
 */
package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.view.fragment.message.FriendSessionFragment;

import butterknife.BindView;

/**
 * The close friends' conversations on a screen of their own.
 */
public class FriendActivity extends BaseActivity {
    @BindView(R.id.friend_contentview)
    RoundKornerRelativeLayout friendContentview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend;
    }

    /** Shows the screen as a sheet over the one below (set before onCreate). */
    protected void applyFloatStyle() {
        setTheme(R.style.FloatActivityTheme);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(SessionTag.FRIEND.getDesc());
        // The fragment is built on every start but added only on a fresh one. After a recreate,
        // the manager restores the earlier fragment and this instance is dropped.
        FriendSessionFragment fragment = new FriendSessionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", SessionTag.FRIEND);
        fragment.setArguments(bundle);
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved, and
            // in that case the add is not kept in the saved state.
            getSupportFragmentManager().beginTransaction().add(R.id.friend_content, fragment).commitAllowingStateLoss();
        }
    }
}
