package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The resonate with many dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class ResonateWithManyDialog extends Dialog {
    private HundredResponseVO hundredResponseVO;
    private boolean isFemale;

    public ResonateWithManyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setData(HundredResponseVO hundredResponseVO, boolean isFemale) {
        this.hundredResponseVO = hundredResponseVO;
        this.isFemale = isFemale;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), null, null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
