/*
 * Switches the invitation data between income, invited members and award rank. Each switch puts a
 * new IFCommFragment, carrying the chosen QueryType under "type", into the same container. Every
 * tab tap builds a fresh fragment, so a tab keeps no state when the user switches back to it.
 */
package com.meldatra.tmyl.view.activity.invite;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.QueryType;
import com.meldatra.tmyl.view.fragment.others.IFCommFragment;

/**
 * The invitation data: a tab for each query type (income, invited members, award rank), each
 * showing that type's invite data list.
 */
public class InviteFriendActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_invite_friend);
        findViewById(R.id.invite_tab_income).setOnClickListener(v -> showData(QueryType.INCOME_DETAIL));
        findViewById(R.id.invite_tab_member).setOnClickListener(v -> showData(QueryType.INVITE_MEMBER));
        findViewById(R.id.invite_tab_rank).setOnClickListener(v -> showData(QueryType.AWARD_RANK));
        // Income is the tab shown when the screen opens.
        showData(QueryType.INCOME_DETAIL);
    }

    private void showData(QueryType type) {
        IFCommFragment fragment = new IFCommFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        // replace drops whichever fragment was shown, and commitNow runs the transaction at once
        // rather than queueing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.invite_data_container, fragment).commitNow();
    }
}
