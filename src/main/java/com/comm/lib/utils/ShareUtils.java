/*
 * Sends a SENDTO intent for an empty smsto: address with the text as sms_body, so the user picks
 * the recipient in the SMS app.
 */
package com.comm.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sharing through other apps.
 */
public class ShareUtils {

    /** Opens the SMS app with the text filled in. */
    public static void sendSms(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        activity.startActivity(intent);
    }
}
