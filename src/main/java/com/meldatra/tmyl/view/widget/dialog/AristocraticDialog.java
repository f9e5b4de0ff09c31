/*
 * Holds a privilege, a prop id and a user id set through setData on top of PlainBottomDialog. This
 * class only stores them; display and buttons come from PlainBottomDialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.PrivilegeEnum;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The aristocratic dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AristocraticDialog extends PlainBottomDialog {
    private PrivilegeEnum privilegeEnum;
    private String propId;
    private String userId;

    public void setData(PrivilegeEnum privilegeEnum, String propId, String userId) {
        this.privilegeEnum = privilegeEnum;
        this.propId = propId;
        this.userId = userId;
    }
}
