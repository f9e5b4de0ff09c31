/*
 * Shows the current room's ranked members under up to three tabs, one per rank type. onViewCreated
 * attaches the presenter, binds the plain header, builds the name-and-score rows shared with
 * RoomRankUserListDialog, and fetches the rank types. showTypes then labels the tabs and loads the
 * first type. The presenter reports back through showRankMemberList, which replaces the rows, and
 * showRankMemberError, which toasts; a failed type request toasts the same way. The presenter is
 * attached before any load and detached in onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.bean.response.RankTypeResponse;
import com.meldatra.tmyl.bean.vo.RankUserVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.contract.RankMemberContract;
import com.meldatra.tmyl.presenter.RankMemberPresenter;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.util.List;

/**
 * The room's ranked members: one tab for each of the first three rank types room/v1/rankTypeList
 * answers, each listing that type's members of the current room (RankMemberPresenter).
 */
public class RoomRankMemberDialog extends PlainListDialog implements RankMemberContract.View2 {
    /**
     * Tab views in display order: the i-th rank type goes to TABS[i], so any type past the third
     * gets no tab.
     */
    private static final int[] TABS = {R.id.plain_tab1, R.id.plain_tab2, R.id.plain_tab3};
    private final RankMemberPresenter presenter = new RankMemberPresenter();
    private PlainRowAdapter<RankUserVO> users;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        PlainViews.bind(view, getString(R.string.rank_member_title), null, null, v -> dismiss(), v -> dismiss());
        users = RoomRankUserListDialog.rankRows(this);
        SapiProvider.getSapi().rankTypeList()
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<RankTypeResponse>() {
                    @Override
                    public void onSuccess(RankTypeResponse data) {
                        showTypes(view, data.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        showRankMemberError(e.getErrorMessage());
                    }
                });
    }

    /** Names a tab for each rank type (at most three) and loads the first. */
    private void showTypes(View view, List<RankTypeResponse.TypeItem> types) {
        // With no types, the tab strip stays hidden and nothing is loaded.
        if (types == null || types.isEmpty()) return;
        view.findViewById(R.id.plain_tabs).setVisibility(View.VISIBLE);
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = view.findViewById(TABS[i]);
            // For example, two types show tab1 and tab2 and hide tab3.
            tab.setVisibility(i < types.size() ? View.VISIBLE : View.GONE);
            if (i < types.size()) {
                RankTypeResponse.TypeItem type = types.get(i);
                tab.setText(type.getName());
                // type is a new local on each pass, so every listener captures its own rank type
                // id.
                tab.setOnClickListener(v -> presenter.loadRankMemberList(type.getId()));
            }
        }
        // The first type loads at once, so the list fills without a tap.
        presenter.loadRankMemberList(types.get(0).getId());
    }

    @Override
    public void showRankMemberList(RankMemberListResponse response, boolean isShowLoading) {
        // Each response replaces all rows, so the list shows whichever tab's answer arrived last.
        users.setList(response.getList());
    }

    @Override
    public void showRankMemberLoading() {
    }

    @Override
    public void showRankMemberError(String msg) {
        DialogHolder.getToaster().showToast(getContext(), msg);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
