/*
 * Builds one spannable line from two model lists and hands it to setText. Each badge becomes text
 * covered by a TagSpan, a ReplacementSpan that measures and paints the chip in place of those
 * characters. The plain pieces follow, each with a ForegroundColorSpan. TagSpan reads the
 * enclosing view's context for its drawables and padding, and it borrows the line's Paint for
 * measuring and drawing, restoring its size and colour each time.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.bean.other.TagViewModel;

import java.util.List;

/**
 * A chat line: the badges in the order given, each drawn as a chip (background, optional icon,
 * label), then the coloured text pieces.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<TagTextModel> textModels, List<TagViewModel> tagModels) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tagModels != null) {
            for (TagViewModel tag : tagModels) {
                int start = builder.length();
                // A missing label still appends one space, so the chip's span has a character to
                // replace.
                builder.append(tag.getTagText() == null ? " " : tag.getTagText());
                builder.setSpan(new TagSpan(tag), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This space sits outside the span and separates the chip from the next chip or
                // from the text.
                builder.append(" ");
            }
        }
        if (textModels != null) {
            for (TagTextModel model : textModels) {
                int start = builder.length();
                builder.append(model.getText() == null ? "" : model.getText());
                // model.getColor() must be a string that Color.parseColor accepts; otherwise it
                // throws and setText is never reached.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(model.getColor())), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /**
     * One badge chip. A drawable id of -1 (or 0) means the chip has no icon or no background.
     */
    private class TagSpan extends ReplacementSpan {
        private final Drawable background;
        private final Drawable icon;
        private final int textColor;
        private final String label;
        /**
         * In pixels; the icon and label are separated by half of it.
         */
        private final int padding = DisplayUtils.dp2px(getContext(), 4);

        TagSpan(TagViewModel tag) {
            background = tag.getBgResId() > 0 ? ContextCompat.getDrawable(getContext(), tag.getBgResId()) : null;
            icon = tag.getDrawableResId() > 0 ? ContextCompat.getDrawable(getContext(), tag.getDrawableResId()) : null;
            // Follows the same parsing rule as the text colours, so an unparseable colour throws
            // while the line is being built.
            textColor = Color.parseColor(tag.getTagTextColor());
            label = tag.getTagText() == null ? "" : tag.getTagText();
        }

        private float labelSize(Paint paint) {
            // Labels and icons use 80% of the line's text size, for example 32 px on a 40 px line.
            return paint.getTextSize() * 0.8f;
        }

        private int iconSize(Paint paint) {
            return icon == null ? 0 : (int) labelSize(paint);
        }

        /**
         * The width is padding on both sides, plus the icon and a half-padding gap when there is
         * an icon, plus the label measured at the smaller size. With padding 8, a 40 px line and a
         * 60 px label, that is 16 + (32 + 4) + 60 = 112. fm gets the full-size metrics because the
         * size is restored first, so a chip does not change the line height.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            float oldSize = paint.getTextSize();
            paint.setTextSize(labelSize(paint));
            float labelWidth = paint.measureText(label);
            paint.setTextSize(oldSize);
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            int iconWidth = icon == null ? 0 : iconSize(paint) + padding / 2;
            return (int) (padding * 2 + iconWidth + labelWidth);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Reuses getSize's width so the background exactly fills the space that was reserved.
            int width = getSize(paint, text, start, end, null);
            // The chip spans the font's ascent to descent around baseline y, not the line's top
            // and bottom.
            int chipTop = (int) (y + paint.ascent());
            int chipBottom = (int) (y + paint.descent());
            if (background != null) {
                background.setBounds((int) x, chipTop, (int) x + width, chipBottom);
                background.draw(canvas);
            }
            float labelX = x + padding;
            if (icon != null) {
                int size = iconSize(paint);
                // Centres the icon vertically: with chipTop 63, chipBottom 110 and size 32,
                // iconTop is (173 - 32) / 2 = 70.
                int iconTop = (chipTop + chipBottom - size) / 2;
                icon.setBounds((int) labelX, iconTop, (int) labelX + size, iconTop + size);
                icon.draw(canvas);
                labelX += size + padding / 2;
            }
            int oldColor = paint.getColor();
            float oldSize = paint.getTextSize();
            float labelSize = labelSize(paint);
            paint.setColor(textColor);
            paint.setTextSize(labelSize);
            // The smaller label is centred on the line's own text.
            float baseline = (chipTop + chipBottom) / 2f - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(label, labelX, baseline, paint);
            // Restoring the colour and size lets the text after the chip draw with the line's own
            // paint.
            paint.setColor(oldColor);
            paint.setTextSize(oldSize);
        }
    }
}
