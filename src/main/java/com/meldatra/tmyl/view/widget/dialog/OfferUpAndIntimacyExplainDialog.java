package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.MemberRankExplain;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The offer up and intimacy explain dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class OfferUpAndIntimacyExplainDialog extends PlainBottomDialog {
    private MemberRankExplain memberRankExplain;

    public void setData(MemberRankExplain memberRankExplain) {
        this.memberRankExplain = memberRankExplain;
    }
}
