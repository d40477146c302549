/*
 * Handlers for a sticker icon's touch phases (down, move, up), each given the StickerView and the
 * MotionEvent.
 */
package com.bramerel.slideshow.photovideo.ui.components.stickerview;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);

}
