/*
 * Builds the balance prompt on AristocraticPayDialog, feeding it the products from the server's
 * not-enough answer and a fixed title. Confirm opens the coin shop for the stored pay entry.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.hybrid.HybridNavigator;

/**
 * Coins ran out: lists the coin products the server offered with the answer, if any (a pick opens
 * the pay dialog for it); confirm opens the coin shop for the pay entry.
 */
public class InsufficientBalanceDialog extends AristocraticPayDialog {
    private PayEntry payEntry;

    public void setData(CoinNotEnoughResponse notEnoughResponse, PayEntry payEntry) {
        this.payEntry = payEntry;
        // Products are passed only when both the response and its paid popup exist. Otherwise null
        // goes to the parent's setData, so no product list is shown.
        boolean offered = notEnoughResponse != null && notEnoughResponse.getUserPaidPopup() != null;
        // The remaining arguments to the parent's setData are null or false.
        setData(payEntry, offered ? notEnoughResponse.getUserPaidPopup().getProducts() : null, null, null, null, false, false, null);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.dlg_insufficient_balance_title);
    }

    @Override
    protected void onConfirmClick() {
        // Opens the coin shop for the pay entry, not for any product the dialog listed.
        HybridNavigator.startBuyCoinActivity(getActivity(), payEntry);
    }
}
