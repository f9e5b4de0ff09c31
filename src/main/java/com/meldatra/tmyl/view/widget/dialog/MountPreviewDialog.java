/*
 * A PlainBottomDialog titled with the name of the PropInfo stored as a Serializable under the
 * argument key "data". The arguments must hold it before the view is created; both buttons only
 * dismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.bean.response.PropInfo;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Previews the mount under "data" by its name; both buttons close it.
 */
public class MountPreviewDialog extends PlainBottomDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, ((PropInfo) getArguments().getSerializable("data")).getName(), null, null, v -> dismiss(), v -> dismiss());
    }
}
