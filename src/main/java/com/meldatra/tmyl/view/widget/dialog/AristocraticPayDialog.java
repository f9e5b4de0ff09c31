/*
 * Lists the products given to setData through a ProductRecyclerAdapter that payOnPick builds for
 * the pay entry. It wraps the adapter's own click listener, so a pick first runs the pay step and
 * then closes this dialog. Subclasses supply the title through getTitle and extra confirm
 * behaviour through onConfirmClick. setData must run before the view is created, because
 * onViewCreated reads entry and productDatas.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.util.List;

/**
 * The noble pay dialog: lists the products it is handed; a pick opens the pay dialog for that
 * product and pay entry and closes this one. Subclasses give a title and what confirm does. Its
 * one caller, AristocraticFragment, hands pay texts where rid and pid stand, so rid is not passed
 * on as a red packet.
 */
public class AristocraticPayDialog extends BaseBottomDialog {
    private PayEntry entry;
    private List<? extends ProductVO> productDatas;
    private PayEnums payEnums;
    private String rid;
    private String pid;
    private boolean giveAwayMode;
    private boolean outRoom;
    private String operaType;

    public void setData(PayEntry entry, List<? extends ProductVO> productDatas, PayEnums payEnums, String rid, String pid, boolean giveAwayMode, boolean outRoom, String operaType) {
        this.entry = entry;
        this.productDatas = productDatas;
        this.payEnums = payEnums;
        this.rid = rid;
        this.pid = pid;
        this.giveAwayMode = giveAwayMode;
        this.outRoom = outRoom;
        this.operaType = operaType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wallet_products;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProductRecyclerAdapter adapter = ProductRecyclerAdapter.payOnPick(getActivity(), view.findViewById(R.id.wallet_list), entry);
        // The listener installed by payOnPick is kept, then replaced by a wrapper that pays first
        // and dismisses second. Setting a new listener without calling the saved one would drop
        // the pay step.
        OnItemClickListener pay = adapter.getOnItemClickListener();
        adapter.setOnItemClickListener((a, v, position) -> {
            pay.onItemClick(a, v, position);
            dismiss();
        });
        PlainViews.bind(view, getTitle(), null, null, v -> {
            // The dialog is dismissed before the subclass hook runs.
            dismiss();
            onConfirmClick();
        }, v -> dismiss());
        // The list is filled last, after both listeners are in place.
        adapter.setList(productDatas);
    }

    /**
     * Returns null by default; subclasses return their own title.
     */
    protected CharSequence getTitle() {
        return null;
    }

    /** What the confirm button does besides closing the dialog. */
    protected void onConfirmClick() {
    }
}
