/*
 * Icon action that zooms the current sticker: each move forwards the event to
 * StickerView.zoomCurrentSticker, which scales from the state saved at down.
 */
package com.bramerel.slideshow.photovideo.ui.components.stickerview;

import android.view.MotionEvent;

/**
 * Scales the current sticker about its centre as the icon is dragged.
 */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Zoom end is reported only when a listener is set and a sticker is still current.
        if (stickerView.getOnStickerOperationListener() != null && stickerView.getCurrentSticker() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
