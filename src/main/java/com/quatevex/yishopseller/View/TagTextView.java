/*
 * Joins every tag text in front of the main text and covers each tag's characters with a TagSpan.
 * The span measures the tag at its own text size and paints a rounded background behind it.
 * TagItem sizes are in dp and are converted to pixels when the spans are built. getSize must run
 * before draw, because draw reuses the width that getSize stores.
 */
package com.quatevex.yishopseller.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.common.util.StringUtils;

import java.util.List;

/**
 * Text view that shows its text prefixed with tag labels drawn on rounded backgrounds.
 */
public class TagTextView extends AppCompatTextView {

    private final Context context;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Rounds to the nearest pixel, so 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTags(List<TagItem> tags, String text) {
        // When StringUtils.isEmpty reports no tags, the text is set as is, without spans.
        if (StringUtils.isEmpty(tags)) {
            setText(text);
            return;
        }

        buildTagSpans(tags, text);
    }

    @SuppressLint("ResourceAsColor")
    public void buildTagSpans(List<TagItem> tags, String text) {
        // The tag texts come first, followed by the actual text
        StringBuilder option = new StringBuilder();
        for (TagItem tag : tags) {
            option.append(tag.text);
        }
        option.append(text);
        SpannableString ss = new SpannableString(option);
        // end accumulates each tag's character count, and start - 1 is where the current tag
        // begins. For tags "A" and "BC" the spans cover 0 to 1 and 1 to 3, and the main text from
        // index 3 on stays plain.
        int end = 0;
        int start = 1;

        for (int i = 0; i < tags.size(); i++) {
            TagItem item = tags.get(i);
            end = end + item.text.length();
            ss.setSpan(
                    new TagSpan(
                            item.bgColor,
                            dpToPx(context, item.cornerRadius),
                            dpToPx(context, item.textSize),
                            item.textColor,
                            dpToPx(context, item.extraWidth),
                            dpToPx(context, item.horizontalPadding),
                            dpToPx(context, item.verticalOffset)
                    ),
                    start - 1,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );

            start = start + item.text.length();
        }

        setText(ss);
    }

    public static class TagItem {
        public final String text;
        public final int textColor;
        public final int bgColor;
        public final int textSize;
        public final int cornerRadius;
        public final int extraWidth;
        public final int verticalOffset;
        public final int horizontalPadding;

        /**
         * The defaults are in dp: text size 10, corner radius 2, extra gap 5, vertical offset 2
         * and horizontal padding 3, with white text.
         */
        public TagItem(String text, int bgColor) {
            this.text = text;
            this.textColor = Color.WHITE;
            this.bgColor = bgColor;
            this.textSize = 10;
            this.cornerRadius = 2;
            this.extraWidth = 5;
            this.verticalOffset = 2;
            this.horizontalPadding = 3;
        }
    }

    public class TagSpan extends ReplacementSpan {
        private final int bgColor;
        private final int cornerRadius;
        private final int textSize;
        private final int textColor;
        private final int extraWidth;
        private final int verticalOffset;
        private final int horizontalPadding;
        /**
         * Pixel width of the background, written by getSize and read by draw.
         */
        private int width;

        public TagSpan(int bgColor, int cornerRadius, int textSize, int textColor, int extraWidth, int horizontalPadding, int verticalOffset) {
            this.bgColor = bgColor;
            this.cornerRadius = cornerRadius;
            this.textSize = textSize;
            this.textColor = textColor;
            this.extraWidth = extraWidth;
            this.horizontalPadding = horizontalPadding;
            this.verticalOffset = verticalOffset;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            paint.setColor(bgColor);

            paint.setAntiAlias(true);
            paint.setTextSize(textSize);

            Paint.FontMetrics metrics = paint.getFontMetrics();
            // textHeight is the full ascent-to-descent height at the tag text size, and the rect
            // adds verticalOffset above and below it.
            float textHeight = metrics.descent - metrics.ascent;

            // Background rect spans the measured width and is vertically centred around the text
            RectF rect = new RectF(x, (bottom - top) / 2f - textHeight / 2 - verticalOffset, x + width, (bottom - top) / 2f + textHeight / 2 + verticalOffset);

            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

            paint.setColor(textColor);

            // Baseline that centres the text inside the background rect
            float baseY = rect.centerY() + ((metrics.descent - metrics.ascent) / 2 - metrics.descent) + 1;

            // With ascent -20 and descent 5, baseY is centerY + 12.5 - 5 + 1 = centerY + 8.5. The
            // text starts cornerRadius + horizontalPadding from the rect's left edge.
            canvas.drawText(text, start, end, x + cornerRadius + horizontalPadding, baseY, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            paint.setTextSize(textSize);
            // The background width is the text width plus both corners and both paddings, and the
            // returned advance adds extraWidth as a gap after it. For example, text 30, radius 6
            // and padding 8 give a width of 58 and an advance of 58 + extraWidth.
            width = (int) (paint.measureText(text, start, end) + cornerRadius * 2 + horizontalPadding * 2);
            return width + extraWidth;
        }
    }
}
