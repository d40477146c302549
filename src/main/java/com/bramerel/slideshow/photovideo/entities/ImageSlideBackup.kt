/*
 * Pairs an image slide with an integer index, both mutable.
 */
package com.bramerel.slideshow.photovideo.entities

data class ImageSlideBackup(
    var index: Int,
    var imageSlide: ImageSlideObj
)
