/*
 * Holds two integer thumbnail values for a sticker, one plain and one selected.
 */
package com.bramerel.slideshow.photovideo.entities

class StickerThumbObj {
    constructor(imageThumb: Int, imageThumbSelected: Int) {
        this.imageThumb = imageThumb
        this.imageThumbSelected = imageThumbSelected
    }

    var imageThumb = 0

    var imageThumbSelected = 0

}
