/*
 * Pairs a drawable sticker with a start time and an end time.
 */
package com.bramerel.slideshow.photovideo.entities

import com.bramerel.slideshow.photovideo.ui.components.stickerview.DrawableSticker

class StickerObj(
    var timeStart: Long,
    var timeEnd: Long,
    var drawableSticker: DrawableSticker
)
