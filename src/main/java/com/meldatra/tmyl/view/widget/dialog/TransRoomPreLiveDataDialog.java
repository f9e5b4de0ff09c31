/*
 * setData must be called before showing; onViewCreated binds the previous-room title and three
 * lines built from the stored live end info, and both buttons only close.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The live data of the room a host came from when the room was transferred: how long it lasted,
 * what it earned and how many watched. Both buttons close it.
 */
public class TransRoomPreLiveDataDialog extends PlainBottomDialog {
    /**
     * Set by setData and read once, when the view is created.
     */
    private LiveEndInfoResponse liveEndInfoResponse;

    public void setData(LiveEndInfoResponse liveEndInfoResponse) {
        this.liveEndInfoResponse = liveEndInfoResponse;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must not be null here; the values are formatted as returned, with no conversion of time,
        // income or count.
        LiveEndInfoResponse data = liveEndInfoResponse;
        PlainViews.bind(view, getString(R.string.live_end_pre_title), null, null, v -> dismiss(), v -> dismiss(),
                getString(R.string.live_end_live_time, data.getLiveTime()), getString(R.string.live_end_income, data.getIncome()),
                getString(R.string.live_end_people_count, data.getPeopleCount()));
    }
}
