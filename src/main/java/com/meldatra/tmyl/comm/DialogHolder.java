package com.meldatra.tmyl.comm;

import com.comm.lib.app.BaseApp;
import com.meldatra.tmyl.view.widget.dialog.DialogHelper;

public class DialogHolder extends BaseApp {

    private static DialogHelper dialog;

    public static DialogHelper getDialog() {
        if (dialog == null) {
            dialog = new DialogHelper();
        }
        return dialog;
    }

}
