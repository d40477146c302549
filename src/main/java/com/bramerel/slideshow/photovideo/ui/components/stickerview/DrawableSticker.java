/*
 * Wraps a drawable as a sticker whose content size is the drawable's intrinsic size; the id is
 * kept only to be read back by callers, and placement comes from the Sticker matrix.
 */
package com.bramerel.slideshow.photovideo.ui.components.stickerview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable at its own size, known by stickerId.
 */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    private final String stickerId;

    public DrawableSticker(Drawable drawable, String stickerId) {
        this.drawable = drawable;
        this.stickerId = stickerId;
    }

    public String getStickerId() {
        return stickerId;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Bounds are set on each draw so the drawable fills exactly the content box that the
        // sticker's matrix maps onto the view.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
