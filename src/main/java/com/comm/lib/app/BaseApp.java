/*
 * Gives static access to the application context and to ActivityStack's current activity, plus one
 * lazily created shared instance that getToaster and getDialogFactory both return. Toasts fall
 * back to the application context and are posted to the main looper when called from another
 * thread. Dialogs use the caller's context: the loading dialog is returned unshown, while alerts
 * and confirms are shown at once.
 */
package com.comm.lib.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * The app-wide helpers: the application context, the top activity, toasts and the loading dialog.
 */
public class BaseApp {

    private static BaseApp instance;

    /**
     * Synchronized so threads racing on the first call still get a single instance.
     */
    public static synchronized BaseApp getInstance() {
        if (instance == null) {
            instance = new BaseApp();
        }
        return instance;
    }

    public static Context getAppContext() {
        // Null until BaseApplication.onCreate has stored the application.
        return BaseApplication.getInstance();
    }

    /** The activity opened last, or null when none is open. */
    public static Activity getTopActivity() {
        return ActivityStack.getInstance().currentActivity();
    }

    /** The toast helper. */
    public static BaseApp getToaster() {
        return getInstance();
    }

    /** The loading dialog and confirm dialog helper. */
    public static BaseApp getDialogFactory() {
        return getInstance();
    }

    /** Shows the text as a short toast, on the main thread; the application context stands in for a null one. */
    public void showToast(Context context, CharSequence text) {
        final Context ctx = context != null ? context : getAppContext();
        // Posting to the main looper lets worker threads show toasts, which Toast cannot do on a
        // thread without a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show());
        }
    }

    public void showToast(Context context, int textRes) {
        Context ctx = context != null ? context : getAppContext();
        // The string is resolved from the chosen context, so a null context still works through
        // the application context.
        showToast(ctx, ctx.getString(textRes));
    }

    /** A loading dialog with the message, not cancelable; the caller shows and dismisses it. */
    public Dialog createLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Not cancelable, so neither the back key nor a touch outside closes it; only the caller's
        // dismiss does.
        dialog.setCancelable(false);
        return dialog;
    }

    /** A dialog with one button; the button closes it and then runs the listener with the button view. */
    public void showAlert(Context context, String title, String message, String buttonText, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        // The button is set after create so that the lambda can reach the dialog's own Button and
        // pass it to the listener as the clicked view.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonText, (d, which) -> listener.onClick(dialog.getButton(which)));
        dialog.show();
    }

    /** A dialog with cancel and confirm buttons; confirm closes it and then runs the listener with the button view. */
    public void showConfirm(Context context, String title, String message, String cancelText, String confirmText,
            View.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(cancelText, null).create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, confirmText, (d, which) -> onConfirm.onClick(dialog.getButton(which)));
        dialog.show();
    }
}
