package com.bramerel.slideshow.photovideo.ui.components.stickerview;

import android.view.MotionEvent;

/**
 * Flips the current sticker, in the subclass's direction, when the icon is released.
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    protected abstract int getFlipDirection();
}
