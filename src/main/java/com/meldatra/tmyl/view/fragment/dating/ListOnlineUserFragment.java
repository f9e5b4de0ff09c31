/*
 * Only supplies fragment_list_online_user as its layout to the base fragment.
 */
package com.meldatra.tmyl.view.fragment.dating;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;

/**
 * The online-audience page of ListEveryWeekDialog.
 */
public class ListOnlineUserFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_online_user;
    }
}
