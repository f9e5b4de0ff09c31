package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The female card dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FemaleCardDialog extends BaseBottomDialog {
    private String roomId;
    private String userId;
    private GoodImpressionPopConfig goodImpressionPopConfig;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(String roomId, String userId, GoodImpressionPopConfig goodImpressionPopConfig, Callback callback) {
        this.roomId = roomId;
        this.userId = userId;
        this.goodImpressionPopConfig = goodImpressionPopConfig;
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
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        });
    }
}
