package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import java.util.List;

/**
 * The aristocratic pay dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AristocraticPayDialog extends PlainBottomDialog {
    private PayEntry entry;
    private List<ProductVO> productDatas;
    private PayEnums payEnums;
    private String rid;
    private String pid;
    private boolean giveAwayMode;
    private boolean outRoom;
    private String operaType;

    public void setData(PayEntry entry, List<ProductVO> productDatas, PayEnums payEnums, String rid, String pid, boolean giveAwayMode, boolean outRoom, String operaType) {
        this.entry = entry;
        this.productDatas = productDatas;
        this.payEnums = payEnums;
        this.rid = rid;
        this.pid = pid;
        this.giveAwayMode = giveAwayMode;
        this.outRoom = outRoom;
        this.operaType = operaType;
    }
}
