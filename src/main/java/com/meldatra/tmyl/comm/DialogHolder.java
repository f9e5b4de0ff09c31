/*
 * Keeps one lazily created DialogHelper for the whole app; getInstance and getDialog return the
 * same object.
 */
package com.meldatra.tmyl.comm;

import com.comm.lib.app.BaseApp;
import com.meldatra.tmyl.view.widget.dialog.DialogHelper;

public class DialogHolder extends BaseApp {

    private static DialogHelper dialog;

    /** The app's helper: BaseApp's toasts and loading dialog, and the app's dialogs. */
    public static DialogHelper getInstance() {
        return getDialog();
    }

    /**
     * Created on the first call, then reused for every later call.
     */
    public static DialogHelper getDialog() {
        if (dialog == null) {
            dialog = new DialogHelper();
        }
        return dialog;
    }

}
