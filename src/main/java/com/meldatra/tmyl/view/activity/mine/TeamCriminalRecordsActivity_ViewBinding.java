/*
 * Binds TeamCriminalRecordsActivity's recycler view and refresh layout from the inflated layout by
 * id, and clears both fields on unbind.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class TeamCriminalRecordsActivity_ViewBinding implements Unbinder {
    private TeamCriminalRecordsActivity target;

    public TeamCriminalRecordsActivity_ViewBinding(TeamCriminalRecordsActivity teamCriminalRecordsActivity, View view) {
        this.target = teamCriminalRecordsActivity;
        // Each lookup is required, so a layout without either id fails here rather than later with
        // a null field.
        teamCriminalRecordsActivity.recommendRecyclerview = Utils.findRequiredViewAsType(view, R.id.recommend_recyclerview, "field 'recommendRecyclerview'", RecyclerView.class);
        teamCriminalRecordsActivity.recommendRefresh = Utils.findRequiredViewAsType(view, R.id.recommend_refresh, "field 'recommendRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TeamCriminalRecordsActivity teamCriminalRecordsActivity = this.target;
        // A second unbind throws because target was cleared by the first call.
        if (teamCriminalRecordsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, which is what makes the check above catch repeats.
        this.target = null;
        teamCriminalRecordsActivity.recommendRecyclerview = null;
        teamCriminalRecordsActivity.recommendRefresh = null;
    }
}
