/*
 * Sticker flip event that hands AbstractFlipEvent only the vertical flag.
 */
package com.bramerel.slideshow.photovideo.ui.components.stickerview;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // vertical flip flag
        return 2;

    }
}
