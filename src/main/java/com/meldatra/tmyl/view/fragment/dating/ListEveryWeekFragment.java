/*
 * Stores three values handed over through setParams and supplies fragment_list_every_week as its
 * layout.
 */
package com.meldatra.tmyl.view.fragment.dating;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.ListEveryWeekDialog;

/**
 * The weekly list page of ListEveryWeekDialog; it keeps the rank type, the target user and the
 * listener the dialog hands over.
 */
public class ListEveryWeekFragment extends BaseFragment {
    private int rankType;
    private String targetUid;
    private ListEveryWeekDialog.SuccessListener successListener;

    /**
     * Plain field assignment; a second call replaces all three values.
     */
    public void setParams(int rankType, String targetUid, ListEveryWeekDialog.SuccessListener successListener) {
        this.rankType = rankType;
        this.targetUid = targetUid;
        this.successListener = successListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_every_week;
    }
}
