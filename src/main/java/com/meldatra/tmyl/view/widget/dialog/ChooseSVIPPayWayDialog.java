/*
 * Both inputs arrive as arguments: the current pay way as a Serializable PayEnums and the choices
 * as a Parcelable list. Each row gets the item's name, plus a marker column for the item whose pay
 * way equals the current one. A tap dismisses and hands the picked item to the callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.response.SVipPayItem;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Chooses the pay way of a super VIP purchase: lists the pay ways under "payItems", the one under
 * "currentPayWay" marked; a picked one is handed to the callback.
 */
public class ChooseSVIPPayWayDialog extends PlainListDialog {
    private Callback callback;

    public interface Callback {
        void onPayWayChosen(SVipPayItem item);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PayEnums current = (PayEnums) getArguments().getSerializable("currentPayWay");
        PlainViews.bind(view, getString(R.string.svip_pay_way_title), null, null, v -> dismiss(), v -> dismiss());
        // Uses enum identity comparison. When "currentPayWay" is absent, current is null, so no
        // row is marked unless an item's pay way is also null.
        PlainRowAdapter<SVipPayItem> ways = rows(item -> new CharSequence[]{item.getName(),
                item.getPayWay() == current ? getString(R.string.svip_pay_way_current) : null});
        ways.setList(getArguments().<SVipPayItem>getParcelableArrayList("payItems"));
        ways.setOnItemClickListener((a, v, position) -> {
            dismiss();
            // The item is taken from the adapter by the tapped position, so it matches the row the
            // user saw.
            if (callback != null) callback.onPayWayChosen(ways.getItem(position));
        });
    }
}
