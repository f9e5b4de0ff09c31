package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Chooses a photo from the user's album (onChosen); with no album listed, its buttons only close it.
 */
public class ChooseAlbumDialog extends BaseBottomDialog {
    private Callback callback;

    public interface Callback {
        void onChosen(PhotoVO photo);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, null, null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
