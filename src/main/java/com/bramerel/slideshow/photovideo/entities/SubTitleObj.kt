/*
 * Ties a subtitle text to a start and end time and to a TextSticker instance. Every field is
 * mutable, and the constructor requires all four values.
 */
package com.bramerel.slideshow.photovideo.entities

import com.bramerel.slideshow.photovideo.ui.components.stickerview.TextSticker

class SubTitleObj {
    constructor(text: String, timeStart: Long, timeEnd: Long, textSticker: TextSticker) {
        this.text = text
        this.timeStart = timeStart
        this.timeEnd = timeEnd
        this.textSticker = textSticker
    }

    var text: String
    var timeStart: Long = 0
    var timeEnd: Long = 0
    var textSticker: TextSticker


    /**
     * Holds four mutable float edges (left, top, right, bottom) and defines no behaviour.
     */
    class Position(
        var left: Float,
        var top: Float,
        var right: Float,
        var bottom: Float
    ) {

    }

}
