/*
 * Sticker flip event that hands AbstractFlipEvent only the horizontal flag.
 */
package com.bramerel.slideshow.photovideo.ui.components.stickerview;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // horizontal flip flag
        return 1;
    }
}
