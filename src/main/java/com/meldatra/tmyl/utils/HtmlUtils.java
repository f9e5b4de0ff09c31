/*
 * Renders HTML into a TextView, calling whichever fromHtml form suits the platform level.
 */
package com.meldatra.tmyl.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class HtmlUtils {

    /**
     * Shows the HTML in the view. Returns true when the text carries links, so the caller can make
     * them tappable; an empty html sets nothing and returns false.
     */
    public static boolean setHtml(TextView textView, String html) {
        if (textView == null || TextUtils.isEmpty(html)) {
            return false;
        }
        Spanned spanned;
        // From Android 7.0 (N) the one-argument fromHtml is deprecated; FROM_HTML_MODE_LEGACY
        // keeps the older paragraph spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        textView.setText(spanned);
        // Scans the whole parsed text for URL spans, which come from <a href> tags.
        return spanned.getSpans(0, spanned.length(), android.text.style.URLSpan.class).length > 0;
    }
}
