/*
 * Sticker flip event that hands AbstractFlipEvent both flip flags together.
 */
package com.bramerel.slideshow.photovideo.ui.components.stickerview;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // horizontal (1) and vertical (2) combined
        return 3;
    }
}
