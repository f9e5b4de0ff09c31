package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainDialog;

/**
 * The resonate with many dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class ResonateWithManyDialog extends PlainDialog {
    private HundredResponseVO hundredResponseVO;
    private boolean isFemale;

    public ResonateWithManyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setData(HundredResponseVO hundredResponseVO, boolean isFemale) {
        this.hundredResponseVO = hundredResponseVO;
        this.isFemale = isFemale;
    }
}
