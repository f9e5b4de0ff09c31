/*
 * A plain dialog bound each time it starts, with its title and text from resources. Confirm closes
 * it and opens HundredResActivity, and cancel only closes. The dialog must be set up through
 * setData before it is shown.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.user.HundredResActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainDialog;

/**
 * Offers the hundred responses (百呼百应) feature; its confirm button opens the hundred-responses
 * setting to switch it on.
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

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.hundred_res_switch), null, null, v -> {
            dismiss();
            // The activity starts from the dialog's own context after the dialog has been
            // dismissed.
            HundredResActivity.start(getContext());
        }, v -> dismiss(), getContext().getString(R.string.resonate_with_many_text));
    }
}
