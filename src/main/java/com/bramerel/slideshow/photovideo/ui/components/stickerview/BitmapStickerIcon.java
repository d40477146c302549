package com.bramerel.slideshow.photovideo.ui.components.stickerview;

import android.graphics.drawable.Drawable;

/**
 * An icon drawn at a corner of the current sticker; gravity 0 is left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom. A touch on it goes to its iconEvent.
 */
public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {
    public static final float RADIUS = 30f;

    private final int gravity;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable, "icon" + gravity);
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Centres the icon on (x, y), at RADIUS from its middle to its edges. */
    void place(float x, float y) {
        this.x = x;
        this.y = y;
        matrix.reset();
        matrix.postScale(2 * RADIUS / Math.max(1, getWidth()), 2 * RADIUS / Math.max(1, getHeight()));
        matrix.postTranslate(x - RADIUS, y - RADIUS);
    }

    boolean isTouched(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        return dx * dx + dy * dy <= RADIUS * RADIUS * 2;
    }

    @Override
    public void onActionDown(StickerView stickerView, android.view.MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionDown(stickerView, event);
    }

    @Override
    public void onActionMove(StickerView stickerView, android.view.MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionMove(stickerView, event);
    }

    @Override
    public void onActionUp(StickerView stickerView, android.view.MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionUp(stickerView, event);
    }
}
