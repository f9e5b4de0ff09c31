package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * Chooses a photo from the user's album (onChosen); with no album listed, its buttons only close it.
 */
public class ChooseAlbumDialog extends PlainBottomDialog {
    private Callback callback;

    public interface Callback {
        void onChosen(PhotoVO photo);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
