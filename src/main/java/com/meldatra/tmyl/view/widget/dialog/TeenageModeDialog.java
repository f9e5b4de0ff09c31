/*
 * setData must come before showing, because the confirm action reads the stored state. The plain
 * layout gets the teenage title, the enter and know button texts and a fixed explanation line.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.view.activity.other.TeenagerModeActivity;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Tells the user about teenage mode: confirm opens the teenage mode screen in the state the server
 * sent, "I know" only closes.
 */
public class TeenageModeDialog extends BaseBottomDialog {
    private NonageModeStateResponse nonageModeStateResponse;

    public void setData(NonageModeStateResponse nonageModeStateResponse) {
        this.nonageModeStateResponse = nonageModeStateResponse;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Confirm is labelled with dlg_teenage_mode_enter and cancel with dlg_teenage_mode_known.
        PlainViews.bind(view, getString(R.string.dlg_teenage_mode_title), getString(R.string.dlg_teenage_mode_enter),
                getString(R.string.dlg_teenage_mode_known), v -> {
            dismiss();
            // isModeState is read only when confirm is tapped, so a later setData still changes
            // what is passed.
            TeenagerModeActivity.start(getActivity(), nonageModeStateResponse.isModeState());
        }, v -> {
            dismiss();
        }, getString(R.string.dlg_teenage_mode_text));
    }
}
