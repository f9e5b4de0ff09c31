package com.comm.lib.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The app-wide helpers: the application context, the top activity, toasts and the loading dialog.
 */
public class BaseApp {

    private static BaseApp instance;

    public static synchronized BaseApp getInstance() {
        if (instance == null) {
            instance = new BaseApp();
        }
        return instance;
    }

    public static Context getAppContext() {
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

    /** The loading dialog helper. */
    public static BaseApp getDialogFactory() {
        return getInstance();
    }

    /** Shows the text as a short toast, on the main thread; the application context stands in for a null one. */
    public void showToast(Context context, CharSequence text) {
        final Context ctx = context != null ? context : getAppContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show());
        }
    }

    public void showToast(Context context, int textRes) {
        Context ctx = context != null ? context : getAppContext();
        showToast(ctx, ctx.getString(textRes));
    }

    /** A loading dialog with the message, not cancelable; the caller shows and dismisses it. */
    public Dialog createLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }
}
