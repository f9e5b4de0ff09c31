/*
 * A fluent builder. Each append or appendImage records where its piece starts in lastStart, so a
 * following setForegroundColor covers exactly that piece. create hands the builder to the TextView
 * and returns it.
 */
package com.meldatra.tmyl.utils;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Builds styled text for a TextView piece by piece: append adds a piece, and the setters that
 * follow style the last piece; create puts the text in the view.
 */
public class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        // Example: after append("ab"), append("cd") sets lastStart to 2, so a following color
        // spans 2..4.
        lastStart = builder.length();
        // Null becomes an empty piece, and a color set right after it then spans zero characters.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Appends the bitmap as an image; align is ImageSpan.ALIGN_BOTTOM (0) or ALIGN_BASELINE (1).
     */
    public SpanUtils appendImage(Bitmap bitmap, int align) {
        lastStart = builder.length();
        // The single space is a placeholder character; the image span draws the bitmap in its
        // place.
        builder.append(" ");
        builder.setSpan(new ImageSpan(textView.getContext(), bitmap, align), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        textView.setText(builder);
        return builder;
    }
}
