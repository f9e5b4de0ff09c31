/*
 * Lists the running activities in a bottom list dialog. onViewCreated binds the title and buttons,
 * builds the row adapter, then attaches the presenter and asks it to load. The presenter answers
 * through showActivities, showEmpty or showError. A tap on a row opens that item's url in the
 * in-app browser, with the item's title. The adapter must exist before loadActivities is called,
 * because a reply is put into it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ActivityListResponse;
import com.meldatra.tmyl.bean.response.ActivityListResponse.ActivityItem;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.ActivityListContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.ActivityListPresenterImpl;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The running activities, as ActivityListPresenterImpl loads them; tapping one opens its page.
 */
public class ZQActivitiesDialog extends PlainListDialog implements ActivityListContract.ActivityListView {
    private final ActivityListPresenterImpl presenter = new ActivityListPresenterImpl();
    /**
     * Set in onViewCreated; showActivities relies on it being set before the presenter answers.
     */
    private PlainRowAdapter<ActivityItem> activities;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.activities_title), null, null, v -> dismiss(), v -> dismiss());
        // Each row shows the item's title and then its description.
        activities = rows(item -> new CharSequence[]{item.getTitle(), item.getDesc()});
        activities.setOnItemClickListener((adapter, v, position) -> {
            // The position is the adapter's own, so the item comes from the same list that
            // showActivities filled.
            ActivityItem item = activities.getItem(position);
            HybridNavigator.openCommBrowser(getActivity(), item.getTitle(), item.getUrl(), true);
        });
        presenter.attachView(this);
        presenter.loadActivities();
    }

    @Override
    public void showActivities(ActivityListResponse response) {
        // Replaces the whole list with the response's list as it is.
        activities.setList(response.getList());
    }

    @Override
    public void showEmpty() {
        // Reads getView(), so it works only while the view exists. Binding again keeps the title
        // and puts the activities_none text in the text line.
        PlainViews.bind(getView(), getString(R.string.activities_title), null, null, v -> dismiss(), v -> dismiss(), getString(R.string.activities_none));
    }

    @Override
    public void showError(String message) {
        // The list keeps whatever it showed before the error.
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        // Detached before super, so the presenter stops calling into a view that is being
        // destroyed.
        presenter.detachView();
        super.onDestroyView();
    }
}
