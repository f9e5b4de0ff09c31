/*
 * Bottom dialog that shows the title and content of the FamilyRankExplainResponse given to
 * setData. Both buttons only dismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Shows how the family rank is worked out: the explanation's title and text; both buttons close it.
 */
public class FamilyRankExplainDialog extends PlainBottomDialog {
    private FamilyRankExplainResponse response;

    /**
     * Call this before the view is created; a later call does not rebind the views already shown.
     */
    public void setData(FamilyRankExplainResponse response) {
        this.response = response;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or unset response passes null for both the title and the body instead of failing.
        PlainViews.bind(view, response == null ? null : response.getTitle(), null, null, v -> dismiss(), v -> dismiss(),
                response == null ? null : response.getContent());
    }
}
