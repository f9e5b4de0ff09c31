/*
 * Offers a one-key match from the home screen in the plain layout. Confirm closes the dialog and
 * opens MatchGameActivity; cancel only closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.OneKeyMatchHelper;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The home's one-key match offer: confirm opens the match screen as the one-key match button does
 * (a match starts when none runs); cancel only closes.
 */
public class HomeOneKeyMatchDialog extends PlainBottomDialog {
    private String operaType;

    public void setData(String operaType) {
        this.operaType = operaType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.widgets_onekey_match), null, null, v -> {
            dismiss();
            // The flag is the inverse of OneKeyMatchHelper.isMatching. If isMatching is false,
            // true is passed and a match starts. If a match is running, false is passed and the
            // screen just opens.
            MatchGameActivity.start(v.getContext(), !OneKeyMatchHelper.isMatching);
        }, v -> dismiss(), getString(R.string.dlg_onekey_match_text));
    }
}
