/*
 * Bottom dialog on the comm tip layout, filled by setData before it is shown. onViewCreated sets
 * the icon, then binds the title, the body text and both buttons through PlainViews. Each button
 * dismisses before it notifies the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The common2 dialog: the icon (startPos, a drawable, 0 for none), title and text (btn_1) it is given;
 * the left button (btn_2) and the right one (btn_3) close it and call back the caller.
 */
public class Common2Dialog extends BaseBottomDialog {
    private int startPos;
    private String title;
    private String btn_1;
    private String btn_2;
    private String btn_3;
    private Common2DialogListener listener;

    public interface Common2DialogListener {
        void onRightClick(View v);
        void onLeftClick(View v);
    }

    /**
     * Must run before the view is created, since onViewCreated reads these fields. btn_3 becomes
     * the confirm (right) text, btn_2 the cancel (left) text and btn_1 the body.
     */
    public void setData(int startPos, String title, String btn_1, String btn_2, String btn_3, Common2DialogListener listener) {
        this.startPos = startPos;
        this.title = title;
        this.btn_1 = btn_1;
        this.btn_2 = btn_2;
        this.btn_3 = btn_3;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_tip;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) view.findViewById(R.id.comm_tip_icon)).setImageResource(startPos);
        // The arguments are the title, the confirm text, the cancel text, the two listeners and
        // then btn_1 as the body text; listener may be null and is checked on each click.
        PlainViews.bind(view, title, btn_3, btn_2, v -> {
            dismiss();
            if (listener != null) listener.onRightClick(v);
        }, v -> {
            dismiss();
            if (listener != null) listener.onLeftClick(v);
        }, btn_1);
    }
}
