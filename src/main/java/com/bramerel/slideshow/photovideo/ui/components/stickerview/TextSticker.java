/*
 * Renders one fixed line of white text as a sticker sized to the text's tight bounds, measured
 * once in the constructor; it has no drawable.
 */
package com.bramerel.slideshow.photovideo.ui.components.stickerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing one line of text.
 */
public class TextSticker extends Sticker {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public TextSticker(String text, float textSize) {
        this.text = text;
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getWidth() {
        return bounds.width();
    }

    @Override
    public int getHeight() {
        return bounds.height();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The text bounds are relative to the baseline start, so top is negative; shifting by
        // -left, -top puts the box's corner at 0, 0: bounds (2, -30, 100, 8) give a 98 × 38
        // sticker drawn at (-2, 30).
        canvas.drawText(text, -bounds.left, -bounds.top, paint);
    }
}
