/*
 * Inflates the beauty layout and wires the panel's control listener to the player loader's beauty
 * module, but only when that module reports ready; otherwise the panel is shown without a
 * listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.faceunity.ui.control.BeautyControlView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.PlayerLoader;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;

/**
 * The room's beauty panel: the beauty control view, handed the beauty module's control listener
 * as the open-room screen's panel is, once the module is ready.
 */
public class BeautyFilterDialog extends BaseBottomDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_beauty_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ready check guards the listener lookup. If the module is not ready when the view is
        // created, nothing in this class wires the panel later.
        if (PlayerLoader.getInstance().getBeautyModule().isReady()) {
            ((BeautyControlView) view.findViewById(R.id.beauty_filter_panel))
                    .setOnFUControlListener(PlayerLoader.getInstance().getBeautyModule().getBeautyControlListener());
        }
    }
}
