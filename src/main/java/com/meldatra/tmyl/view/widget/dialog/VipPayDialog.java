/*
 * Narrows AristocraticPayDialog's general setData to a list of VIP offers: only the entry and the
 * response's VIP items are passed on, and every other argument is null or false.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

/**
 * The VIP pay dialog: lists the VIP offers it is handed; a pick opens the pay dialog for that
 * offer and entry.
 */
public class VipPayDialog extends AristocraticPayDialog {

    public void setData(PayEntry payEntry, ListVipsResponse listVipsResponse) {
        // listVipsResponse must not be null, because getVipItems is called on it directly.
        setData(payEntry, listVipsResponse.getVipItems(), null, null, null, false, false, null);
    }
}
