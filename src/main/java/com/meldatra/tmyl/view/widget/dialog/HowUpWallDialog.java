/*
 * Lists the TV wall news lines from a TvWallNewsRecordsResponse in the plain layout under a fixed
 * title. Both buttons only close it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * How to get on the TV wall: shows the wall's news lines that it is handed, one per line.
 */
public class HowUpWallDialog extends PlainBottomDialog {
    private TvWallNewsRecordsResponse tvWallNewsRecordsResponse;

    /**
     * Set this before the view is created, because onViewCreated calls getContents() on it without
     * a null check.
     */
    public void setData(TvWallNewsRecordsResponse tvWallNewsRecordsResponse) {
        this.tvWallNewsRecordsResponse = tvWallNewsRecordsResponse;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each content string becomes its own text line. An empty list leaves only the title and
        // buttons.
        PlainViews.bind(view, getString(R.string.how_up_wall_title), null, null, v -> dismiss(), v -> dismiss(),
                tvWallNewsRecordsResponse.getContents().toArray(new CharSequence[0]));
    }
}
